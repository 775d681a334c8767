/*
 * Gson reads the JSON keys mobile, type and data into these fields, as the SerializedName
 * annotations name them.
 */
package com.belnevel.common.bean

import com.google.gson.annotations.SerializedName

data class SocketBean(


    @SerializedName("mobile")
    val mobile: String? = null,
    @SerializedName("type")
    val type: Int = 0,
    @SerializedName("data") val data: String = ""

)
