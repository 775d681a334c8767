package app.coroutine;

import app.dispatch.a0_2;
import app.dispatch.z0_2;

/**
 * Declares no members; it only joins z0_2 and a0_2 into one base type.
 */
public abstract class AbstractScopeHandler extends z0_2 implements a0_2 {
}
