/*
 * Holds a user's profile, login token, membership state, counts and balances, read from JSON keys
 * through Gson.
 */
package com.belnevel.common.bean

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; mobile is
 * filled from either the mobile or the phone key, and the var fields can be changed after
 * creation.
 */
data class DuoduoUserInfoBean(
    val headImg: String? = null,
    val headImgRsp: MediaFileBean? = null,//头像信息
    @SerializedName(value = "mobile", alternate = ["phone"])
    val mobile: String? = null,//手机号
    val nickName: String? = null,//昵称
    val nextRenewPoint: Double? = null,//下次赠送次数
    val nextRenewTime: String? = null,//下次赠送时间
    val token: String? = null, //用户登录token
    val vipExpireTime: String? = null,//会员到期时间
    var vipStatus: Int? = 0,//会员状态
    var pointBalance: Int? = null, //用户会员次数
    var userId: String? = null,
    var uuid: String? = null,
    var vipType: Int? = 0,//会员类型
    var buyNum: Int? = 0,//购买数量
    var days: Int? = null,//会员剩余天数
    var id:String? = null,
    val freeBalance: BigDecimal? = BigDecimal.ZERO,//用户剩余余额
    val hasUnreadMessage: Boolean? = null,//未读通知
    val hasEverVip: Boolean? = null,// 是否曾经是会员
    var productionCount: Long? = 0//作品总数

)
