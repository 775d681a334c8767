/*
 * Holds a dictionary record whose id is optional and defaults to null.
 */
package com.belnevel.common.bean

data class DictionaryEntry(
    val id: Long? = null,
    val description: String,
    val dictType: String,
    val value: String,
)
