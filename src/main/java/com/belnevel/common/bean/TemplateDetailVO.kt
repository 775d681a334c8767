/*
 * Carries a template's id, name and material items, all nullable and defaulting to null.
 */
package com.belnevel.common.bean

data class TemplateDetailVO(
    val templateId: Long? = null,
    val templateName: String? = null,
    val materials: MutableList<MaterialItemBean>? = null
)
