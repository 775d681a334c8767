package app.input

import android.widget.EditText

/**
 * What ViewClickDispatcher's text-field cases act on: the field, and a refresh of the state drawn
 * for it.
 */
interface ClearableInputDialog {
    val editText: EditText?

    fun refreshState()
}
