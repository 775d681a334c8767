package app.display

import android.content.Context
import android.view.View

/*
 * Kotlin forms of the click, visibility and size helpers in ViewUtilsKt and DisplayUtilsKt, as the
 * Kotlin callers use them.
 */

/** The 500 ms shared-window click of ViewUtilsKt, with the listener as a trailing lambda. */
fun View.setOnFastClickListener(listener: (View) -> Unit) =
    ViewUtilsKt.setOnFastClickListener(View.OnClickListener(listener), this)

fun setOnFastClickListener(listener: View.OnClickListener, view: View) =
    ViewUtilsKt.setOnFastClickListener(listener, view)

fun View.onClick(listener: (View) -> Unit) = setOnFastClickListener(listener)

/** The 2000 ms window of DebouncedClickListener, which passes view to the listener. */
fun setOnDebouncedClick(listener: View.OnClickListener, view: View) =
    view.setOnClickListener(DebouncedClickListener(listener, view))

fun View.setViewVisible(visible: Boolean) = ViewUtilsKt.setViewVisible(this, visible)

@JvmName("setViewVisibleOf")
fun setViewVisible(view: View, visible: Boolean) = ViewUtilsKt.setViewVisible(view, visible)

fun dpToPx(context: Context, value: Int): Int = context.dpToPx(value)
