/*
 * Result of a binding query: signing order number, URL and agreement types.
 */
package com.belnevel.common.bean

data class BindQueryBean(
    val signOrderNum: String,
    val url: String,
    val userSignAgreementTypes: String
)
