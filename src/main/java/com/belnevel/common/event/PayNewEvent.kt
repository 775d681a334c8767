/*
 * Closed pair of events, each carrying an immutable isPay flag.
 */
package com.belnevel.common.event

sealed class PayNewEvent{

    /**
     *
     * @property isPay Boolean
     */
    data class PaySue(val isPay: Boolean):PayNewEvent()

    data class PayOpen(val isPay: Boolean):PayNewEvent()
}
