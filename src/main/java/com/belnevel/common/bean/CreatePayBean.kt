/*
 * Created payment order with its pay URL; channel and both ids stay mutable after construction.
 */
package com.belnevel.common.bean

data class CreatePayBean(
    val orderId: Long, // 订单id
    val payUrl: String,
    val payUrlType: Int,
    val payMethod: Int? = null,
    var channel: String,
    var id: String="",
    var payId: String=""
)
