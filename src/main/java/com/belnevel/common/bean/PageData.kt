/*
 * Wraps one page of results, holding the items in list plus a total count.
 */
package com.belnevel.common.bean

data class PageData<T>(
    val list: List<T>? = null,
    val total: Long? = null,
)
