package com.belnevel.common.bean

/**
 * 签名订单查询响应体
 */
data class SignOrderQueryRsp(
    val status: Int? = null
)
