/*
 * Holds a template's id, name, numeric type and material items, each nullable with a null default.
 */
package com.belnevel.common.bean

data class TemplateWithMaterialsBean(
    val materials: MutableList<MaterialItemBean>? = null,
    val templateId: Long? = null,
    val templateName: String? = null,
    val type: Long? = null
)
