/*
 * Activation result carrying an attribution code and device number, both defaulting to zero.
 */
package com.belnevel.common.bean

data class ActivateRsp(
    val attribution: Int=0,
    val deviceNo: Long =0L
)
