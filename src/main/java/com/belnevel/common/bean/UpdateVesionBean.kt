package com.belnevel.common.bean

/**
 * 更新响应
 * @param channelName 分支名称
 * @param versionName 版本名称
 * @param updateVersionNo 更新版本的版本号
 * @param iteratedVersionNo 已迭代版本
 * @param type 版本类型
 * @param downloadLink 下载更新包地址
 * @param description 更新描述
 */
data class UpdateVesionBean(
    val channelName: String,
    val description: String,
    var downloadLink: String,
    val iteratedVersionNo: String,
    val type: String,
    val updateVersionNo: String,
    val versionName: String
)
