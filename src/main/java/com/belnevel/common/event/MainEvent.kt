/*
 * Closed event set; both subclasses carry a mutable index, so a when over them needs no else.
 */
package com.belnevel.common.event

sealed class MainEvent {
    /**
     * @property index Int
     */
    data class HandleBottomNavigationClick(var index:Int):MainEvent()

    data class LandingSuccessEvent(var index:Int):MainEvent()
}
