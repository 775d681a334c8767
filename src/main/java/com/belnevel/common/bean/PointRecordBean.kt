/*
 * Holds one points balance change, with the balance before and after it. Every field is nullable
 * and defaults to null, so partial data still builds.
 */
package com.belnevel.common.bean

data class PointRecordBean(
    val afterBalance: Double? = null,
    val amount: Double? = null,
    val beforeBalance: Double? = null,
    val changeType: Int? = null,
    val createTime: String? = null,
    val customerId: Long? = null,
    val displayText: String? = null,
    val id: Long? = null,
    val materialId: Long? = null,
    val merNo: String? = null,
    val sourceType: Int? = null,
    val updateTime: String? = null
)
