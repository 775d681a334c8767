/*
 * Wraps a single integer status that Gson reads from the JSON key "status".
 */
package com.belnevel.common.bean

import com.google.gson.annotations.SerializedName

data class UserGignStatusBean(
    @SerializedName("status")
    val status: Int,
)
