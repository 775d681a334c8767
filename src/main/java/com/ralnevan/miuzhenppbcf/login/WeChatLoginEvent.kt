package com.ralnevan.miuzhenppbcf.login

/**
 * 微信授权登录回调结果的事件数据
 */
sealed class WeChatLoginEvent {

    /**
     * 用户同意授权，并返回 code
     */
    data class Success(
        val code: String,
        val state: String?
    ) : WeChatLoginEvent()

    /**
     * 用户取消授权
     */
    data class Cancel(
        val errCode: Int
    ) : WeChatLoginEvent()

    /**
     * 用户拒绝授权
     */
    data class Denied(
        val errCode: Int,
        val errStr: String?
    ) : WeChatLoginEvent()

    /**
     * 授权错误
     */
    data class Error(
        val errCode: Int,
        val errStr: String?
    ) : WeChatLoginEvent()
}
