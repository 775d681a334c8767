/*
 * Describes one banner: its picture, title, numeric types and the jump type and address it leads
 * to, with each field bound to a same-named JSON key.
 */
package com.belnevel.common.bean

import com.google.gson.annotations.SerializedName

data class BannerBean(
    @SerializedName("bannerType")
    val bannerType: Int,
    @SerializedName("jumpType")
    val jumpType: Int, // 跳转类型
    @SerializedName("jumpUrl")
    val jumpUrl: String, // 跳转地址
    @SerializedName("picture")
    val picture: String, // 图片地址
    @SerializedName("title")
    val title: String, // Banner title
    @SerializedName("type")
    val type: Int
)
