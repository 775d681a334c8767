/*
 * Runs the login screen's network calls with ddsafeLaunch on viewModelScope and reports each
 * outcome through its own LiveData, posting an empty string where only a signal is needed. Device
 * login, SMS login and WeChat login each store the returned token under the access-token key, set
 * isLogin and completedAccountLogin, and then call TaskWebSocketManager.reconnectOnAuthRefresh.
 * ensureDeviceLoginToken answers through the ready and failed streams, which tell the caller
 * whether WeChat authorization can start.
 */
package com.ralnevan.miuzhenppbcf.login

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.imagepicker.UserStore
import app.user.AppUserUtils
import app.imagepicker.AppUtils
import app.polling.TaskWebSocketManager
import com.belnevel.common.base.BaseViewModel
import com.belnevel.common.bean.DuoduoUserInfoBean
import com.belnevel.common.bean.WxLoginRsp

class LoginViewModel : BaseViewModel() {

    val getCodeLiveData = MutableLiveData<Any>()
    val getLoginLiveData = MutableLiveData<DuoduoUserInfoBean>()
    val weChatAuthReadyLiveData = MutableLiveData<Any>()
    val weChatAuthFailedLiveData = MutableLiveData<Any>()
    val weChatLoginLiveData = MutableLiveData<WxLoginRsp>()
    val weChatLoginFailedLiveData = MutableLiveData<String>()

    /**
     * Each path shown here posts exactly one of ready or failed: a stored token, a blank device
     * UUID, a response with or without data, and either failure callback.
     */
    fun ensureDeviceLoginToken() {
        // An already stored token means WeChat auth can start right away
        if (UserStore.INSTANCE.getString(UserStore.INSTANCE.accessTokenKey).isNotBlank()) {
            weChatAuthReadyLiveData.postValue("")
            return
        }
        val deviceUuid = AppUtils.getDeviceUuid()
        if (deviceUuid.isBlank()) {
            Log.e("http", "deviceLogin before WeChat auth skipped: empty deviceUuid")
            weChatAuthFailedLiveData.postValue("")
            return
        }

        viewModelScope.ddsafeLaunch({
            retrofitManager.apiService.deviceLogin(deviceUuid, AppUtils.getVersionCode())
        }, { response ->
            response.data?.let { data ->
                UserStore.INSTANCE.putValue(data.token ?: "", UserStore.INSTANCE.accessTokenKey)
                UserStore.INSTANCE.putValue(true, "isLogin")
                AppUserUtils.saveUserInfo(data, false)
                // This is false here because device login gives a token without an account login,
                // while login and wxLogin set it to true.
                UserStore.INSTANCE.putValue(false, "completedAccountLogin")
                TaskWebSocketManager.reconnectOnAuthRefresh()
                weChatAuthReadyLiveData.postValue("")
            } ?: weChatAuthFailedLiveData.postValue("")
        }, {
            weChatAuthFailedLiveData.postValue("")
        }, { throwable ->
            Log.e("http", "", throwable)
            weChatAuthFailedLiveData.postValue("")
        })
    }

    /**
     * No failure path posts to any LiveData, so the screen only hears about codes that were sent.
     */
    fun getCode(phoneNum: String) {
        viewModelScope.ddsafeLaunch({
            retrofitManager.apiService.getLoginSms(phoneNum)
        }, {
            getCodeLiveData.postValue("")
        }) {
            Log.e("http", "", it)
        }
    }

    /**
     * A success with null data posts nothing. getUserInfo is started before the login data is
     * posted to the screen.
     */
    fun login(mobile: String, smsCode: String) {
        viewModelScope.ddsafeLaunch({
            retrofitManager.apiService.getLogin(mobile, smsCode, AppUtils.getVersionCode())
        }, { response ->
            val data = response.data
            if (data != null) {
                UserStore.INSTANCE.putValue(data.token ?: "", UserStore.INSTANCE.accessTokenKey)
                UserStore.INSTANCE.putValue(true, "isLogin")
                AppUserUtils.saveUserInfo(data, false)
                UserStore.INSTANCE.putValue(true, "completedAccountLogin")
                TaskWebSocketManager.reconnectOnAuthRefresh()
                getUserInfo()
                getLoginLiveData.postValue(data)
            }
        }) {
            Log.e("http", "", it)
        }
    }

    /**
     * Unlike login, a blank token counts as failure here. The server message is posted instead, or
     * the default retry text if that message is null or blank.
     */
    fun wxLogin(code: String) {
        viewModelScope.ddsafeLaunch({
            retrofitManager.apiService.wxLogin(code, null, null, AppUtils.getVersionCode())
        }, { response ->
            val data = response.data
            if (data != null) {
                val token = data.token ?: ""
                if (token.isBlank()) {
                    weChatLoginFailedLiveData.postValue(
                        response.message?.takeIf { it.isNotBlank() } ?: "微信登录失败,请重试"
                    )
                    // This leaves only this callback, so neither the token nor the login flags are
                    // written.
                    return@ddsafeLaunch
                }
                UserStore.INSTANCE.putValue(token, UserStore.INSTANCE.accessTokenKey)
                UserStore.INSTANCE.putValue(true, "isLogin")
                UserStore.INSTANCE.putValue(true, "completedAccountLogin")
                TaskWebSocketManager.reconnectOnAuthRefresh()
                weChatLoginLiveData.postValue(data)
                getUserInfo()
            } else {
                weChatLoginFailedLiveData.postValue(
                    response.message?.takeIf { it.isNotBlank() } ?: "微信登录失败,请重试"
                )
            }
        }, {
            // Both failure callbacks fall back to the same default text when the message is null
            // or blank.
            weChatLoginFailedLiveData.postValue(it.message?.takeIf { it.isNotBlank() } ?: "微信登录失败,请重试")
        }, {
            Log.e("http", "", it)
            weChatLoginFailedLiveData.postValue(it.message?.takeIf { it.isNotBlank() } ?: "微信登录失败,请重试")
        })
    }

}
