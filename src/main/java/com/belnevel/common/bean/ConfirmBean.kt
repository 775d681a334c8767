/*
 * Outcome of a confirmation, reporting signing and payment success as separate flags.
 */
package com.belnevel.common.bean

data class ConfirmBean(
    val signStatus: Boolean, // 签约结果状态
    val payStatus: Boolean // 支付结果状态
)
