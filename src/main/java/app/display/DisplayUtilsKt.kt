/*
 * Gathers top-level helpers that Java sees as DisplayUtilsKt: screen measurements from the
 * display's real metrics and window insets, plus account-state checks read from the user store.
 */
@file:JvmName("DisplayUtilsKt")

package app.display

import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import app.imagepicker.UserStore
import app.user.AppUserUtils
import androidx.core.view.ViewCompat

/**
 * dp 换算为 px
 */
fun Context.dpToPx(value: Int): Int {
    val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val outMetrics = DisplayMetrics()
    wm.defaultDisplay.getRealMetrics(outMetrics)
    // Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 gives 8.25 +
    // 0.5 = 8.75, so 8 px.
    return (value * outMetrics.density + 0.5f).toInt()
}

/**
 * 获取状态栏高度
 */
fun Activity.getStatusBarHeight(): Int {
    val top = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        window.decorView.rootWindowInsets?.let { it.getInsets(WindowInsets.Type.statusBars()).top }
    } else {
        // 低版本通过兼容接口读取根视图的状态栏 inset（类型 1）
        ViewCompat.getRootWindowInsets(window.decorView)?.let { it.getInsets(1).top }
    }

    // Null insets, as when the decor view is not yet attached, fall back to the system
    // status_bar_height dimension, then to 0 if that is absent.
    return if (top != null) {
        top
    } else {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }
}

/**
 *  读取 token
 */
fun getToken(): String = UserStore.INSTANCE.getString(UserStore.INSTANCE.accessTokenKey)

fun isAccountIncomplete() =
    AppUserUtils.getUserInfo() != null && !UserStore.INSTANCE.mmkv.decodeBool("completedAccountLogin", false)

fun isAccountCompleted() = UserStore.INSTANCE.getFlag("completedAccountLogin")
