/*
 * A bank card entry whose id, logo and binding agreement are optional.
 */
package com.belnevel.common.bean

data class CardBean(
    val id: String?=null,
    val bankCode: String,
    val bankLogo: String? = "",
    val bankName: String,
    val bindAgreement: String?=null, // 绑卡协议
)
