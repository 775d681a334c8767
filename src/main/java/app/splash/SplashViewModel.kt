/*
 * Wraps the splash network calls on the shared retrofit service and writes their results to local
 * stores. activate saves the attribution and, for a positive device number, adopts it as the
 * device UUID in memory and under two store keys. deviceLogin saves the token and user info, then
 * asks the task websocket to reconnect. serviceDictData fills DictionaryCache, and runLogged turns
 * any thrown failure into a log line so the caller carries on.
 */
package app.splash

import android.util.Log
import app.imagepicker.AppStore
import app.imagepicker.AppUtils
import app.imagepicker.UserStore
import app.polling.TaskWebSocketManager
import app.user.AppUserUtils
import com.belnevel.common.base.BaseViewModel
import com.google.gson.Gson
import dictionary.cache.DictionaryCache

/**
 * 启动页数据处理 ViewModel。
 */
class SplashViewModel : BaseViewModel() {

    /**
     * 执行设备激活并返回设备标识。
     */
    suspend fun activate(channel: String, version: String, extra: String): String {
        val response = retrofitManager.apiService.activate(channel, AppUtils.getDeviceUuid(), extra, 1)
        // A missing data payload stores attribution 0.
        AppStore.INSTANCE.putValue(response.data?.attribution ?: 0, AppStore.INSTANCE.attributionKey)
        // Only positive numbers count: deviceNo 0 or null gives "", so nothing is stored and the
        // caller falls back.
        val deviceNo = response.data?.deviceNo?.takeIf { it > 0 }?.toString().orEmpty()
        if (!deviceNo.isBlank()) {
            AppUtils.trimToNull(deviceNo)?.let {
                AppUtils.deviceUuid = it
                AppStore.INSTANCE.putValue(it, AppStore.INSTANCE.deviceNoKey)
                AppStore.INSTANCE.putValue(it, AppStore.INSTANCE.deviceUuidKey)
            }
        }
        return deviceNo
    }

    /**
     * 使用设备标识完成设备登录。
     */
    suspend fun deviceLogin(deviceId: String) {
        // The id is trimmed here so that a whitespace-only id is caught by the blank check.
        val deviceId = deviceId.trim()
        if (deviceId.isBlank()) {
            Log.e("http", "deviceLogin skipped: empty uuid")
            return
        }
        val response = retrofitManager.apiService
            .deviceLogin(deviceId, AppUtils.getVersionCode())
        response.data?.let { data ->
            UserStore.INSTANCE.putValue(data.token ?: "", UserStore.INSTANCE.accessTokenKey)
            UserStore.INSTANCE.putValue(true, "isLogin")
            AppUserUtils.saveUserInfo(data, false)
            // A device login marks the user as logged in while clearing the completed-account
            // flag.
            UserStore.INSTANCE.putValue(false, "completedAccountLogin")
            // Called only after the new token and user info are stored.
            TaskWebSocketManager.reconnectOnAuthRefresh()
        }
    }

    /**
     * 拉取字典数据并写入缓存。
     */
    suspend fun serviceDictData(dictType: String) {
        // For example, dictType "gender" sends the body {"dictType":"gender"}.
        val json = Gson().toJson(hashMapOf("dictType" to dictType))
        val response = retrofitManager.apiService.serviceDictData(json)
        response.data?.let { entries ->
            if (dictType.isBlank()) {
                entries.groupBy { it.dictType }.forEach { (type, list) ->
                    DictionaryCache.putEntries(type, list)
                }
            } else {
                DictionaryCache.putEntries(dictType, entries)
            }
        }
    }

    /**
     * 执行请求并在失败时记录日志。
     */
    suspend fun runLogged(tag: String, block: suspend () -> Unit) {
        runCatching { block() }
            .onFailure { Log.e("http", "$tag 请求失败，已忽略: ${it.message}", it) }
    }
}
