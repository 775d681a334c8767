/*
 * Holds nullable order numbers, URLs, a message and the signing mode, all defaulting to null.
 */
package com.belnevel.common.bean

data class SignUserRsp(
    val orderNum: String? = null,
    val orderNo: String? = null,
    val url: String? = null,
    val signMsg: String? = null,
    // 签约模式
    val signType: Int? = null,
    val signUrl: String? = null
)
