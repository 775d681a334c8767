/*
 * Message record whose Gson SerializedName annotations map snake_case JSON keys, such as
 * created_at and user_id, onto camelCase properties. No property has a default value.
 */
package com.belnevel.common.bean

import com.google.gson.annotations.SerializedName

data class InformationBean(
    @SerializedName("create_day")
    val createDay: String,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("msg")
    val msg: String,
    @SerializedName("project")
    val project: String,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("user_id")
    val userId: Int
)
