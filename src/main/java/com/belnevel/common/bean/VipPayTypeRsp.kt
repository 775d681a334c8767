/*
 * Holds one payment option's fields; each is nullable and defaults to null when not supplied.
 */
package com.belnevel.common.bean

data class VipPayTypeRsp(
    val method: Int? = null,
    val name: String? = null,
    val payType: Int? = null,
    val payTypeId: Long? = null,
    val sortOrder: Int? = null,
    val type: Int? = null,
    val payConfId: Long? = null,
    val vipPayRelId: Long? = null
)
