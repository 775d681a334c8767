/*
 * Holds one template entry whose fields are all nullable or defaulted, so a partial object can be
 * built. Two helpers choose a cover key and a cover URL by falling back through several fields.
 */
package com.belnevel.common.bean

data class HotConfigBean(
    val templateId: Long? = null,
    val category: Int? = null,
    val coverPicturePath: String? = null,
    val coverPicturePathUrl: String? = null,
    val coverImage: MediaFileBean? = null,
    val createTime: String? = null,
    val id: Long? = null,
    val materialConfigId: Long? = null,
    val materialCreateTime: String? = null,
    val materialId: String? = null,
    val isNew: Boolean = false,
    val materialName: String? = null,
    val pointBalance: Double? = null,
    val sort: Int? = null,
    val sourcePath: String? = null,
    val sourcePathUrl: String? = null,
    val sourceFile: MediaFileBean? = null,
    val tripartiteTechnology: String? = null,
    val vipFree: Boolean? = null
) {
    /**
     * Uses the cover image's name first. If it is missing or blank, coverPicturePath is used
     * instead, and absent values become empty text.
     */
    fun coverKey(): String {
        var key = coverImage?.name.orEmpty()
        if (key.isBlank()) key = coverPicturePath.orEmpty()
        return key
    }

    /**
     * Checks the cover image url, then coverPicturePathUrl, then coverPicturePath, and returns the
     * first one that is not blank.
     */
    fun coverUrl(): String {
        var key = coverImage?.url.orEmpty()
        if (key.isBlank()) key = coverPicturePathUrl.orEmpty()
        if (key.isBlank()) key = coverPicturePath.orEmpty()
        return key
    }
}
