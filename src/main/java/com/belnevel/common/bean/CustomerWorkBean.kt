/*
 * Holds a customer work record with all-optional fields and derives display values from them.
 * Getters pick the first non-blank of several fields, status checks read one integer code, and
 * mergeWorkUpdate folds a partial record into this one.
 */
package com.belnevel.common.bean

data class CustomerWorkBean(
    val balance: Double? = null,
    val coverImage: MediaFileBean? = null,
    val createTime: String? = null,
    val customerId: Long? = null,
    val id: Long? = null,
    val linkUrl: String? = null,
    val materialCoverImage: MediaFileBean? = null,
    val materialConfigId: Long? = null,
    val merNo: String? = null,
    val ossPath: String? = null,
    val pointType: Int? = null,
    val status: Int? = null,
    val templateId: Long? = null,
    val type: Int? = null,
    val updateTime: String? = null
) {
    /**
     * Uses the cover name unless it is null or blank, then ossPath; yields an empty string when
     * both are missing.
     */
    fun workKey(): String = coverImage?.name.orEmpty().ifBlank { ossPath.orEmpty() }

    fun workUrl(): String = coverImage?.url.orEmpty().ifBlank {
        linkUrl.orEmpty().ifBlank { ossPath.orEmpty() }
    }

    /**
     * Tries linkUrl, then ossPath, then workUrl, so the cover URL is reached only when both of
     * those are blank.
     */
    fun resultMediaUrl(): String = linkUrl.orEmpty().ifBlank {
        ossPath.orEmpty().ifBlank { workUrl() }
    }

    fun materialCoverKey(): String = materialCoverImage?.name.orEmpty()

    fun materialCoverUrl(): String = materialCoverImage?.url.orEmpty()

    /**
     * Null or any code other than 0, 1 or 2 matches none of these checks, so isPollingFinished
     * stays false.
     */
    fun isGenerating(): Boolean = status == 0

    fun isSuccessReady(): Boolean = status == 1

    fun isFailed(): Boolean = status == 2

    fun isPollingFinished(): Boolean = isSuccessReady() || isFailed()

    fun hasResultMedia(): Boolean = resultMediaUrl().isNotBlank()

    /**
     * Each non-null field of update wins and a null keeps the current value, so a merge can never
     * clear a field.
     */
    fun mergeWorkUpdate(update: CustomerWorkBean): CustomerWorkBean =
        copy(
            balance = update.balance ?: balance,
            coverImage = update.coverImage ?: coverImage,
            createTime = update.createTime ?: createTime,
            customerId = update.customerId ?: customerId,
            id = update.id ?: id,
            linkUrl = update.linkUrl ?: linkUrl,
            materialCoverImage = update.materialCoverImage ?: materialCoverImage,
            materialConfigId = update.materialConfigId ?: materialConfigId,
            merNo = update.merNo ?: merNo,
            ossPath = update.ossPath ?: ossPath,
            pointType = update.pointType ?: pointType,
            status = update.status ?: status,
            templateId = update.templateId ?: templateId,
            type = update.type ?: type,
            updateTime = update.updateTime ?: updateTime
        )
}
