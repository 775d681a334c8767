/*
 * Runs the splash startup sequence: device activation, an optional device login, a dictionary
 * fetch, and then the completion callback. Each network step is wrapped so that a failure is
 * logged and skipped. The outer runCatching lets onComplete still run if anything else throws. The
 * device number from activation feeds the login step, and the local device UUID is used when
 * activation gives none.
 */
package app.splash

import android.util.Log
import app.display.isAccountCompleted
import app.imagepicker.AppUtils

/**
 * 启动页初始化拉取逻辑。
 */
class InitialDataFetcher(
    private val viewModel: SplashViewModel,
    private val channel: String,
    private val version: String,
    private val extra: String,
    private val dictType: String,
    private val onComplete: () -> Unit
) {

    /**
     * 执行激活、登录与字典拉取流程。
     * 网络相关失败会被忽略并保持弱依赖。
     */
    suspend fun fetch() {
        runCatching {
            val deviceLoginResult = runCatching {
                viewModel.activate(channel, version, extra)
            }.onFailure {
                Log.e("http", "设备激活失败，已忽略: ${it.message}", it)
            }
            // A failed activation or a blank result leaves this empty, so the UUID fallback below
            // applies.
            var deviceNo = deviceLoginResult.getOrNull().orEmpty()
            if (deviceNo.isBlank()) {
                deviceNo = AppUtils.getDeviceUuid()
            }
            // Device login runs only for accounts that are not completed, and a blank id skips it.
            if (!isAccountCompleted()) {
                val uuid = deviceNo
                if (uuid.isBlank()) {
                    Log.e("http", "deviceLogin skipped: empty deviceId")
                } else {
                    val deviceId = uuid
                    viewModel.runLogged("deviceLogin") { viewModel.deviceLogin(deviceId) }
                }
            }
            // The dictionary fetch runs whatever the login outcome was.
            viewModel.runLogged("serviceDictData") { viewModel.serviceDictData(dictType) }
        }.onFailure {
            Log.e("http", "启动初始化失败，已忽略: ${it.message}", it)
        }
        // This runs after the init block whether or not that block failed, and an exception from
        // the callback is logged, not thrown.
        runCatching { onComplete() }.onFailure {
            Log.e("http", "启动初始化完成回调失败，已忽略: ${it.message}", it)
        }
    }
}
