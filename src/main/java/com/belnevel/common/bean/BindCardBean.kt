/*
 * Card-binding details: a token, target URL, order number, version and send time.
 */
package com.belnevel.common.bean

data class BindCardBean(
    val send_time: String,
    val token: String,
    val txn_type: String,
    val url: String,
    val version: String,
    val orderNo: String
)
