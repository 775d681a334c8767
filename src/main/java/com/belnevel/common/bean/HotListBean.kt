/*
 * Pairs a nullable list of HotConfigBean entries with a nullable total count.
 */
package com.belnevel.common.bean

data class HotListBean(
    val list: List<HotConfigBean>? = null,
    val total: Long? = null
)
