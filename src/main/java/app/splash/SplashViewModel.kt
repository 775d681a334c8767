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
        val response = getRetrofitManager().apiService.activate(channel, version, extra, 1)
        // A missing response body stores attribution 0.
        AppStore.putValue(response.data?.attribution ?: 0, AppStore.attributionKey)
        // A missing or non-positive deviceNo becomes "". The caller treats that as a cue to use
        // the stored device UUID.
        val deviceNo = response.data?.deviceNo?.takeIf { it > 0 }?.toString().orEmpty()
        if (!deviceNo.isBlank()) {
            // The three stores are written only for a non-blank number.
            AppUtils.trimToNull(deviceNo)?.let {
                AppUtils.setDeviceUuid(it)
                AppStore.putValue(it, AppStore.deviceNoKey)
                AppStore.putValue(it, AppStore.deviceUuidKey)
            }
        }
        return deviceNo
    }

    /**
     * 使用设备标识完成设备登录。
     */
    suspend fun deviceLogin(deviceId: String) {
        // Surrounding whitespace is dropped, and a blank id makes no network call.
        val deviceId = deviceId.trim()
        if (deviceId.isBlank()) {
            Log.e("http", "deviceLogin skipped: empty uuid")
            return
        }
        val response = getRetrofitManager().apiService
            .deviceLogin(deviceId, AppUtils.getVersionCode())
        response.data?.let { data ->
            UserStore.putValue(data.token ?: "", UserStore.accessTokenKey)
            UserStore.putValue(true, "isLogin")
            AppUserUtils.saveUserInfo(data, false)
            UserStore.putValue(false, "completedAccountLogin")
            TaskWebSocketManager.onLogin()
        }
    }

    /**
     * 拉取字典数据并写入缓存。
     */
    suspend fun serviceDictData(dictType: String) {
        // The request body is a JSON object with a single "dictType" field.
        val json = Gson().toJson(hashMapOf("dictType" to dictType))
        val response = getRetrofitManager().apiService.serviceDictData(json)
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
        // Failures are logged and not rethrown.
        runCatching { block() }
            .onFailure { Log.e("http", "$tag 请求失败，已忽略: ${it.message}", it) }
    }
}
