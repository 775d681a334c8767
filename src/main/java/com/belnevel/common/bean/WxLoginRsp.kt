/*
 * Holds a login result; newCustomer defaults to false and token to null.
 */
package com.belnevel.common.bean

data class WxLoginRsp(val newCustomer: Boolean = false, val token: String? = null)
