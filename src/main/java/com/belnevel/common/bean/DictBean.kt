/*
 * Gson maps the JSON keys description, dictType and value onto these three string fields.
 */
package com.belnevel.common.bean

import com.google.gson.annotations.SerializedName

data class DictBean(
    @SerializedName("description") val description: String,
    @SerializedName("dictType") val dictType: String,
    @SerializedName("value") val value: String
)
