package com.ralnevan.app

import com.belnevel.common.bean.UpdateVesionBean

/**
 * Result of the start-up version check that MainActivity acts on.
 */
sealed class UpdateState {
    object UpToDate : UpdateState()

    data class UpdateRequired(val updateInfo: UpdateVesionBean) : UpdateState()
}
