/*
 * Holds one message record, and read is a var so its status can be changed in place.
 */
package com.belnevel.common.bean

data class MessageBean(
    val title: String? = null,
    val content: String? = null,
    val createTime: String? = null,
    val customerId: Long? = null,
    val id: Long? = null,
    var read: Int? = null,
    val updateTime: String? = null,
)
