/*
 * Sets up app-wide services when a process starts. A static block registers the default
 * pull-to-refresh header and footer. onCreate stores the instance for global access, then, only in
 * the main process (its name equals the package name), sets up toasts, the global context holders,
 * MMKV storage, screen adaptation and ARouter. The OAID is requested only when the
 * privacy-agreement flag is stored as true, and OaidCallback writes the result to AppStore.
 */
package app.base

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.os.Process
import app.imagepicker.AppContext
import app.imagepicker.AppStore
import app.imagepicker.AppUtils
import app.imagepicker.UserStore
import app.oaid.OaidProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.Toaster
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.UMConfigure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeConfig
import java.lang.ref.WeakReference

open class BaseApplication : Application() {

    object AppHolder {
        @JvmStatic
        fun getInstance(): BaseApplication = sInstance
    }

    /**
     * This init block runs when the class loads, before onCreate, so the defaults are set before
     * any refresh layout is inflated.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var sInstance: BaseApplication

        /**
         * 设置全局默认的头部和尾部 刷新
         */
        init {
            //设置全局默认配置
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                ClassicsHeader(context)
            }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
                //指定为经典Footer
                ClassicsFooter(context)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // This is set before the process check, so AppHolder.getInstance works in every process;
        // reading it before onCreate throws, because the lateinit is still unset.
        sInstance = this
        val currProcessName = getCurrentProcessName()
        // Application.onCreate runs in each process; other processes, and a failed name lookup
        // that returns an empty string, skip all of this setup.
        if (currProcessName == this.packageName) {
            // Toast初始化
            Toaster.init(this)
            // 全局上下文
            AppUtils.app = this
            registerActivityLifecycleCallbacks(AppUtils.lifecycleCallbacks)
            AppUtils.contextRef = WeakReference(applicationContext)
            AppContext.context = applicationContext
            // 初始化MMKV存储
            MMKV.initialize(this)
            // 获取OAID
            if (AppStore.INSTANCE.getBoolean(AppStore.INSTANCE.privacyAgreedKey)) {
                UMConfigure.getOaid(
                    this,
                    OaidProvider({ }, OaidCallback)
                )
            }
            AutoSizeConfig
                .getInstance()
                // 屏幕适配
                .setDesignWidthInDp(375)
                // 屏幕适配
                .setDesignHeightInDp(812)
                .setExcludeFontScale(true)

            // ARouter starts on an IO coroutine, so it does not block onCreate, but routing is not
            // guaranteed to be ready when onCreate returns.
            CoroutineScope(Dispatchers.IO).launch {
                ARouter.init(this@BaseApplication)
            }
        }
    }

    /**
     * OAID 接口回调
     */
    private object OaidCallback : (String) -> Unit {
        override fun invoke(id: String) {
            AppStore.INSTANCE.putValue(id, UserStore.INSTANCE.oaidKey)
        }
    }

    /**
     * 获取当前进程名称
     */
    private fun getCurrentProcessName(): String {
        // Scans the running processes for the one whose pid matches this process, and returns an
        // empty string if none matches.
        val pid = Process.myPid()
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        for (appProcess in am.runningAppProcesses) {
            if (appProcess.pid == pid) {
                return appProcess.processName
            }
        }
        return ""
    }
}
