package app.input

/**
 * What ViewClickDispatcher case 2 acts on: something with one action to perform.
 */
interface ActionDialog {
    fun performAction()
}
