package app.user

import app.imagepicker.UserStore
import com.belnevel.common.bean.DuoduoUserInfoBean
import com.google.gson.Gson
import com.ralnevan.miuzhenppbcf.login.WeChatLoginEvent

/**
 * The user session: the signed-in user, kept in memory and in the user store (which logout and an
 * expired login clear), and the one slot for a WeChat sign-in result.
 */
object AppUserUtils {
    private const val USER_INFO_KEY = "userInfo"

    /** The user in memory; null until read or saved, and after logout. */
    @JvmField
    var cachedUserInfo: DuoduoUserInfoBean? = null

    /** Written by WXEntryActivity, read and cleared by WeChatLoginActivity.onResume. */
    @JvmField
    var pendingWeChatEvent: WeChatLoginEvent? = null

    /** The cached user, else the one saved in the user store; null when nobody is saved. */
    @JvmStatic
    fun getUserInfo(): DuoduoUserInfoBean? {
        cachedUserInfo?.let { return it }
        val json = UserStore.INSTANCE.getString(USER_INFO_KEY)
        if (json.isBlank()) return null
        cachedUserInfo = Gson().fromJson(json, DuoduoUserInfoBean::class.java)
        return cachedUserInfo
    }

    /**
     * Saves the user in memory and in the user store and returns it. simulationMode tells whether
     * this is a device account that has not completed a phone or WeChat login; the store's
     * "completedAccountLogin" flag, which the callers write, is what the screens read.
     */
    @JvmStatic
    fun saveUserInfo(userInfo: DuoduoUserInfoBean, simulationMode: Boolean): DuoduoUserInfoBean {
        UserStore.INSTANCE.putValue(Gson().toJson(userInfo), USER_INFO_KEY)
        cachedUserInfo = userInfo
        return userInfo
    }

    @JvmStatic
    fun isVip(): Boolean = getUserInfo()?.vipStatus == 1

    /** The access token of the current (device or account) login, or null before any login. */
    @JvmStatic
    fun getDeviceLoginToken(): String? =
        UserStore.INSTANCE.getString(UserStore.INSTANCE.accessTokenKey).takeIf { it.isNotBlank() }
}
