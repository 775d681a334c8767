/*
 * Holds one material record whose fields are all nullable, and works out which cover and source
 * references to use. The url helpers try the nested media file first, then the *PathUrl field,
 * then the raw path, and treat blank strings the same as null. The key helpers try only the media
 * file name and then the raw path.
 */
package com.belnevel.common.bean

data class MaterialItemBean(
    val coverPicturePath: String? = null,
    val coverPicturePathUrl: String? = null,
    val coverImage: MediaFileBean? = null,
    val createTime: String? = null,
    val materialConfigId: Long? = null,
    val materialId: String? = null,
    val isNew: Boolean = false,
    val materialName: String? = null,
    val pointBalance: Double? = null,
    val sourcePath: String? = null,
    val sourcePathUrl: String? = null,
    val sourceFile: MediaFileBean? = null,
    val status: Int? = null,
    val tripartiteTechnology: String? = null,
    val vipFree: Boolean? = null,
) {

    fun coverUrl(): String {
        var url = coverImage?.url ?: ""
        if (url.isBlank()) {
            url = coverPicturePathUrl ?: ""
            if (url.isBlank()) {
                url = coverPicturePath ?: ""
            }
        }
        return url
    }

    /**
     * Example: a blank coverImage name with coverPicturePath "a/b" gives "a/b". Unlike coverUrl,
     * this never checks coverPicturePathUrl.
     */
    fun coverKey(): String {
        var url = coverImage?.name ?: ""
        if (url.isBlank()) {
            url = coverPicturePath ?: ""
        }
        return url
    }

    fun sourceUrl(): String {
        var url = sourceFile?.url ?: ""
        if (url.isBlank()) {
            url = sourcePathUrl ?: ""
            if (url.isBlank()) {
                url = sourcePath ?: ""
            }
        }
        return url
    }

    fun sourceKey(): String {
        var url = sourceFile?.name ?: ""
        if (url.isBlank()) {
            url = sourcePath ?: ""
        }
        return url
    }

    /**
     * Unlike sourceUrl, this has no fallback and returns an empty string unless sourceFile has a
     * url.
     */
    fun sourceFileUrl() = sourceFile?.url ?: ""

    fun sourceFileKey() = sourceFile?.name ?: ""
}
