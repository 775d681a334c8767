/*
 * Socket message body whose Gson keys, msgType and token, match the property names.
 */
package com.belnevel.common.bean

import com.google.gson.annotations.SerializedName

data class SendSocketBean(
    @SerializedName("msgType")
    val msgType: Int,

    @SerializedName("token")
    val token: String
)
