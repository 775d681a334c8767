package navigation

import android.view.View

/**
 * What a CustomTopNavigationBar reports: taps on its more button and more text, and a navigation
 * tap. Each handler may be left null.
 */
open class TopNavigationListener(
    val onTopNavigationBarMoreClick: ((View) -> Unit)? = null,
    val onTopNavigationBarMoreTextClick: ((View) -> Unit)? = null,
    val onNavigationClickAction: (() -> Unit)? = null,
) {
    fun onNavigationClick() {
        onNavigationClickAction?.invoke()
    }
}
