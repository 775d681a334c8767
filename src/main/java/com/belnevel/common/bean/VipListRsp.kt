/*
 * Models one VIP plan entry with every field nullable and defaulting to null, so any of them may
 * be absent; amounts and points are kept as strings, unlike the BigDecimal amount in VipBean.
 */
package com.belnevel.common.bean

data class VipListRsp(
	val amount: String? = null,
	val days: Int? = null,
	val description: String? = null,
	val firstRenewAmount: String? = null,
	val firstRenewDays: Int? = null,
	val firstRenewFreeNum: Int? = null,
	val firstRenewPoint: String? = null,
	val freeNum: Int? = null,
	val id: Long? = null,
	val isFirstOnly: Int? = null,
	val nextAmount: String? = null,
	val nextDays: Int? = null,
	val nextFreeNum: Int? = null,
	val nextPoint: String? = null,
	val pointBalance: String? = null,
	val strikethroughPrice: String? = null,
	val subTitle: String? = null,
	val title: String? = null,
	val type: Int? = null
)
