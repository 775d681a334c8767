/*
 * Carries one image generation result, identified by id and request id.
 */
package com.belnevel.common.bean

data class GenerationsRsp(
    val id: Long? = null,
    val imageList: List<String>? = null,//生成的图片列表
    val imageUrl: String? = null,//生成的图片地址
    val requestId: String? = null //请求id

)
