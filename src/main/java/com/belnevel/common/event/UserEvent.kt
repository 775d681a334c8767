/*
 * Sealed event hierarchy whose only case carries a DuoduoUserInfoBean instance.
 */
package com.belnevel.common.event

import com.belnevel.common.bean.DuoduoUserInfoBean

sealed class UserEvent {

    /**
     *
     * @property userInfo DuoduoUserInfoBean
     */
    data class UserInfoUpdated(val userInfo: DuoduoUserInfoBean) : UserEvent()
}
