/*
 * Holds one user's account record as a data class, so equals, hashCode, toString and copy are
 * derived from all 32 constructor properties.
 */
package com.belnevel.common.bean

/**
 * Five properties are var (isvisitor, is_vip, is_card_sign, phone, is_free_num), and changing one
 * also changes equals and hashCode.
 */
data class UserInfo(
    val androdid: String,
    val avatar: String,
    val birth_date: String,
    val cancel_date: String,
    val city: String,
    val country: String,
    val discount: Int,
    val id: String,
    val is_free_user: Int,
    val islock: Int,
    var isvisitor: Int,
    var is_vip: Boolean,
    val level: Int,
    var is_card_sign:Int,
    val lock_date: String,
    val login_date: String,
    val login_ip: String,
    val nickname: String,
    val oaid: String,
    val openid: String,
    val packagename: String,
    val password: String,
    var phone: String,
    val project: String,
    val province: String,
    val reg_channel: String,
    val register_date: String,
    val register_ip: String,
    val rights_count: Int,
    val sex: Int,
    val vip_date: String,
    var is_free_num:Int
)
