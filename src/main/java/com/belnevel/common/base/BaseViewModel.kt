/*
 * Base ViewModel that runs API calls through one coroutine wrapper. The wrapper sorts each
 * response by its code string into success, login expiry, offline material, membership or general
 * error handling. Request methods build their bodies, mostly JSON strings made with Gson, and pass
 * a suspend block to ddsafeLaunch. They publish results through the LiveData fields. Each path
 * through the wrapper dismisses the top activity's dialog when that activity is a
 * BaseMvvmActivity. A login-expired answer to getUserInfo wipes stored user data, then starts a
 * device login whose result feeds the same LiveData and event bus.
 */
package com.belnevel.common.base

import android.content.Intent
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.display.getToken
import app.imagepicker.AppUtils
import app.imagepicker.UserStore
import app.network.ApiClient
import app.user.AppUserUtils
import com.belnevel.common.bean.BindQueryBean
import com.belnevel.common.bean.ConfirmBean
import com.belnevel.common.bean.DuoDuoGSBaseResponse
import com.belnevel.common.bean.DuoduoUserInfoBean
import com.belnevel.common.event.UserEvent
import com.google.gson.Gson
import com.hjq.toast.Toaster
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * VM基类
 */
open class BaseViewModel : ViewModel() {

    var retrofitManager = ApiClient.instance
    /**
     * Posted with an empty string when a call ends in the membership code, either points code or
     * any unlisted code. It is never posted for success, login expiry or offline material.
     */
    val onBuyErrorLiveData = MutableLiveData<Any>()
    /**
     * Posted only for CODE_MATERIAL_OFFLINE; that branch calls neither onSuccess nor
     * onBusinessError.
     */
    val materialOfflineLiveData = MutableLiveData<Unit>()
    val getUserInfoLiveData = MutableLiveData<DuoduoUserInfoBean>()
    val bindQueryLiveData = MutableLiveData<BindQueryBean>()
    val bindComfirmLiveData = MutableLiveData<ConfirmBean>()
    val signSmsLiveData = MutableLiveData<Any>()

    companion object {
        const val CODE_POINT_INDEX = "200306"
        const val CODE_MATERIAL_OFFLINE = "200303"
        const val CODE_VIP_REQUIRED = "200304"
        const val CODE_POINT_INSUFFICIENT = "200305"
        private const val CODE_SUCCESS = "0"
        private const val CODE_LOGIN_EXPIRED = "200001"
        private const val NETWORK_ERROR_TOAST_INTERVAL_MS = 2_000L
        private const val PAY_ACTIVITY_CLASS_NAME =
            "com.ralnevan.app.pay.PayActivity"
        // Kept in the companion, so the toast throttle is shared by every instance of every
        // subclass, not kept per ViewModel.
        private var lastNetworkErrorToastTime = 0L
    }

    /**
     * Exposes viewModelScope, so launched requests are cancelled when the ViewModel is cleared.
     */
    fun getViewModelScope(): CoroutineScope {
        return viewModelScope
    }

    /**
     * 安全请求网络
     * @receiver 协程作用域
     * @param block 请求
     * @param onFailure 失败回调
     * @param onSuccess 成功回调
     */
    fun <T : DuoDuoGSBaseResponse<*>> CoroutineScope.ddsafeLaunch(
        block: suspend () -> T,
        onSuccess: (T) -> Unit,
        onBusinessError: ((T) -> Unit)? = null,
        onFailure: (Throwable) -> Unit = {
            Log.e("http", "网络请求失败: ${it.message}", it)
        },
    ) {
        // There are two separate try blocks. The first catches failures thrown by block itself.
        // The second catches exceptions from the code dispatch and from the caller's callbacks, so
        // a throw inside onSuccess also reaches onFailure.
        launch {
            val response: T
            try {
                response = block()
            } catch (e: Throwable) {
                Log.e("http", "request ignored: ${e.message}", e)
                showNetworkErrorToastIfNeeded(e)
                onFailure(e)
                // The dialog is dismissed only after onFailure returns, so it stays up while the
                // failure callback runs.
                dismissTopDialogSafely()
                return@launch
            }
            try {
                // On the response path the dialog closes before any callback runs, so a dialog
                // opened by a callback is not closed here.
                dismissTopDialogSafely()
                when (response.code) {
                    CODE_SUCCESS -> {
                        onSuccess(response)
                    }

                    CODE_LOGIN_EXPIRED -> {
                        // Clears the whole MMKV store, not just the token, before onBusinessError
                        // runs. getUserInfo depends on this order, because its recovery login
                        // writes the new token and flags after the wipe.
                        val mmkv = UserStore.INSTANCE.mmkv
                        mmkv.clearAll()
                        AppUserUtils.cachedUserInfo = null
                        onBusinessError?.invoke(response)
                    }

                    CODE_MATERIAL_OFFLINE -> {
                        materialOfflineLiveData.postValue(Unit)
                    }

                    // Opens the pay screen and also posts onBuyErrorLiveData; onBusinessError is
                    // not called for this code.
                    CODE_VIP_REQUIRED -> {
                        openVipRequiredPage()
                        onBuyErrorLiveData.postValue("")
                    }

                    CODE_POINT_INSUFFICIENT,
                    CODE_POINT_INDEX -> {
                        onBusinessError?.invoke(response)
                        onBuyErrorLiveData.postValue("")
                    }

                    else -> {
                        // Falls back to the generic text when the server message is null, empty or
                        // only whitespace.
                        Toaster.show(
                            response.message?.takeIf { !it.isBlank() }
                                ?: "网络异常，请稍后再试",
                        )
                        onBusinessError?.invoke(response)
                        onBuyErrorLiveData.postValue("")
                    }
                }
            } catch (e: Throwable) {
                // Reached when a branch or callback throws. The error is logged and passed to
                // onFailure, and the dialog dismissal is repeated.
                Log.e("http", "response handling ignored: ${e.message}", e)
                onFailure(e)
                dismissTopDialogSafely()
            }
        }
    }

    /**
     * Does nothing when the top activity is not a BaseMvvmActivity. Any exception from the lookup
     * or the dismissal is logged and swallowed, so it cannot interrupt response handling.
     */
    private fun dismissTopDialogSafely() {
        try {
            (AppUtils.getTopActivity() as? BaseMvvmActivity<*, *>)?.dismissDialog()
        } catch (e: Exception) {
            Log.e("http", "dismiss dialog ignored: ${e.message}", e)
        }
    }

    private fun openVipRequiredPage() {
        try {
            val activity = AppUtils.getTopActivity()
            // Skips the launch when the top activity is finishing or is already the pay screen, so
            // repeated membership errors do not stack pay screens.
            if (activity.isFinishing) return
            if (activity::class.java.name == PAY_ACTIVITY_CLASS_NAME) return

            // The pay screen is started from a class name string, so a missing class only fails at
            // runtime. The catch then logs the error and shows a toast.
            val intent = Intent().setClassName(activity, PAY_ACTIVITY_CLASS_NAME)
            activity.startActivity(intent)
        } catch (e: Exception) {
            Log.e("http", "open vip page ignored: ${e.message}", e)
            Toaster.show("打开会员页面失败")
        }
    }

    /**
     * Rebuilds a device-based session after login expiry. Each failure (blank device id, thrown
     * error, non-success code, missing data) ends silently without calling onSuccess.
     */
    private fun recoverToDeviceLogin(onSuccess: ((DuoduoUserInfoBean) -> Unit)? = null) {
        viewModelScope.launch {
            val response = try {
                val deviceUuid = AppUtils.getDeviceUuid()
                if (deviceUuid.isBlank()) {
                    Log.e("http", "recover deviceLogin skipped: empty deviceUuid")
                    return@launch
                }
                retrofitManager.apiService.deviceLogin(deviceUuid, AppUtils.getVersionCode())
            } catch (e: Throwable) {
                Log.e("http", "恢复设备登录失败: ${e.message}", e)
                return@launch
            }
            // A null response also fails this test, since null?.code is null and differs from
            // CODE_SUCCESS.
            if (response?.code != CODE_SUCCESS) return@launch

            val userInfo = response.data ?: return@launch
            // A null token is stored as an empty string. These writes mark the user as logged in
            // but with completedAccountLogin false, so getUserInfo then computes simulation mode
            // as true.
            UserStore.INSTANCE.putValue(userInfo.token.orEmpty(), UserStore.INSTANCE.accessTokenKey)
            UserStore.INSTANCE.putValue(true, "isLogin")
            AppUserUtils.cachedUserInfo = null
            UserStore.INSTANCE.putValue(false, "completedAccountLogin")
            AppUserUtils.saveUserInfo(userInfo, false)
            onSuccess?.invoke(userInfo)
        }
    }

    /**
     * Only IOException and its subclasses produce a toast, at most one per two seconds. After a
     * toast at elapsedRealtime 10_000, a failure at 11_500 (gap 1_500) is silent, while one at
     * 12_000 (gap 2_000) shows.
     */
    private fun showNetworkErrorToastIfNeeded(error: Throwable) {
        if (error !is IOException) return

        val now = SystemClock.elapsedRealtime()
        if (now - lastNetworkErrorToastTime < NETWORK_ERROR_TOAST_INTERVAL_MS) return

        lastNetworkErrorToastTime = now
        Toaster.show("网络异常，请检查网络")
    }

    fun getUserInfo() {
        getViewModelScope().ddsafeLaunch(
            block = { retrofitManager.apiService.userInfo(getToken()) },
            onSuccess = { response ->
                response.data?.let {
                    // Simulation mode is the inverse of the completedAccountLogin flag and is true
                    // when the flag was never written.
                    val isSimulationMode = !UserStore.INSTANCE.mmkv.decodeBool(
                        "completedAccountLogin",
                        false,
                    )
                    val userInfo = AppUserUtils.saveUserInfo(
                        userInfo = it,
                        simulationMode = isSimulationMode,
                    )
                    getUserInfoLiveData.postValue(userInfo)
                    LiveEventBus.get("user_event", UserEvent::class.java).post(UserEvent.UserInfoUpdated(userInfo))
                }
            },
            onBusinessError = { response ->
                if (response.code == CODE_LOGIN_EXPIRED) {
                    // Recovery starts only for the login-expired code, after ddsafeLaunch has
                    // already wiped the store; other business errors are ignored here.
                    recoverToDeviceLogin { userInfo ->
                        getUserInfoLiveData.postValue(userInfo)
                        LiveEventBus.get("user_event", UserEvent::class.java).post(UserEvent.UserInfoUpdated(userInfo))
                    }
                }
            },
            onFailure = {
                Log.e("http", "${it.message}", it)
            },
        )
    }

    /**
     * Sends the stored access token with the order number; the nullable map value type lets a null
     * from getToken() through.
     */
    fun bindQuery(
        orderNo: String,
    ) {
        getViewModelScope().ddsafeLaunch(
            block = {
                val map = HashMap<String, String?>()
                map["accessToken"] = getToken()
                map["orderNo"] = orderNo
                val mapper = Gson()
                val json = mapper.toJson(map)
                retrofitManager.apiService.bindQuery(json)
            },
            onSuccess = { response ->
                response.data?.let {
                    bindQueryLiveData.postValue(it)
                }
            },
            onFailure = {
                Log.e("http", "绑卡查询失败: ${it.message}")
            },
        )
    }

    /**
     * Sends the SMS code with the order number; unlike bindQuery, this body carries no access
     * token.
     */
    fun bindComfirm(
        orderNum: String,
        code: String,
    ) {
        getViewModelScope().ddsafeLaunch(
            block = {
                val map = HashMap<String, String>()
                map["orderNum"] = orderNum
                map["smsCode"] = code
                val mapper = Gson()
                val json = mapper.toJson(map)
                retrofitManager.apiService.bindComfirm(json)
            },
            onSuccess = { response ->
                response.data?.let {
                    bindComfirmLiveData.postValue(it)
                }
            },
            onFailure = {
                Log.e("http", "绑卡确认失败: ${it.message}")
            },
        )
    }

    fun signSms(
        orderNum: String,
        smsOrderNum: String,
    ) {
        getViewModelScope().ddsafeLaunch(
            block = {
                val map = HashMap<String, String>()
                map["orderNum"] = orderNum
                map["smsOrderNum"] = smsOrderNum
                val mapper = Gson()
                val json = mapper.toJson(map)
                retrofitManager.apiService.signSms(json)
            },
            onSuccess = { response ->
                response.data?.let {
                    // Posts an empty string instead of the response data, so observers learn only
                    // that the call succeeded with non-null data.
                    signSmsLiveData.postValue("")
                }
            },
            onFailure = {
                Log.e("http", "签约短信发送失败: ${it.message}")
            },
        )
    }
}
