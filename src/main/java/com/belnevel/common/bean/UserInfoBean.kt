/*
 * Wraps a single UserInfo under the property user_info.
 */
package com.belnevel.common.bean

data class UserInfoBean(
    val user_info: UserInfo
)
