package com.ralnevan.app

import com.belnevel.common.bean.DuoduoUserInfoBean

/**
 * Observer for user-info results. Every delivered value is ignored.
 */
internal object UserInfoNoOpCallback : Function1<DuoduoUserInfoBean, Unit> {
    override fun invoke(value: DuoduoUserInfoBean) {
        // The user info needs no handling here.
    }
}
