/*
 * Groups a category name with its list of Item0 entries.
 */
package com.belnevel.common.bean

data class Video(
    val category: String,
    val list: List<Item0>
)
