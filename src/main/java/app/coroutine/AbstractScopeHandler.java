package app.coroutine;

import kotlinx.coroutines.Delay;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Declares no members; it only joins MainCoroutineDispatcher and Delay into one base type.
 */
public abstract class AbstractScopeHandler extends MainCoroutineDispatcher implements Delay {
}
