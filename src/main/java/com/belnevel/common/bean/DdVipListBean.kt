/*
 * Holds one VIP plan's display and pricing fields; select, model, nextAmount and payConfigBean are
 * mutable, so an instance can change after creation.
 */
package com.belnevel.common.bean

data class DdVipListBean(
    val amount: String,
    val amountFlux: Int,
    val content1: String,
    val tagContent: String,
    val firstRenewAmount: String,
    val firstRenewDays: Int,
    val renewAmount: String,
    val nextDays: Int,
    val days: Int,
    val id: Int,
    val recommend: String,
    val title: String,
    val type: Int,
    var select: Boolean,
    var model: String = "",
    var nextAmount: String,
    var payConfigBean: PayConfigBean? = null
)
