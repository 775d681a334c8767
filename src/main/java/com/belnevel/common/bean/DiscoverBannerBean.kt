/*
 * Banner record with all-null defaults; two helpers expose the cover image's url and name.
 */
package com.belnevel.common.bean

data class DiscoverBannerBean(
    val id: Long? = null,
    val title: String? = null,
    val coverImage: MediaFileBean? = null,
    val jumpType: Int? = null,
    val jumpUrl: String? = null,
    val materialConfigId: Long? = null,
    val templateId: Long? = null,
    val materialId: String? = null,
    val sort: Int? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val createTime: String? = null
) {
    /**
     * Empty string if coverImage or its url is null.
     */
    fun imageUrl(): String = coverImage?.url.orEmpty()

    /**
     * Same empty-string fallback, for the name.
     */
    fun imageKey(): String = coverImage?.name.orEmpty()
}
