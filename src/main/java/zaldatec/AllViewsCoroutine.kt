package zaldatec

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.SequenceScope

/**
 * Yields the view itself, then every descendant if it is a [ViewGroup].
 */
internal suspend fun SequenceScope<View>.allViewsCoroutine(view: View) {
    // The root comes first, so a non-group view yields only itself.
    yield(view)

    if (view is ViewGroup) {
        yieldAll(view.descendants)
    }
}
