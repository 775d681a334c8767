/*
 * Carries one flag, false by default, telling whether signing is underway.
 */
package com.belnevel.common.bean

data class SignStatusRsp(
    val isSigning: Boolean = false,
)
