/*
 * After base setup, looks up its own process name and logs only when running in the main process.
 */
package com.ralnevan.app

import android.util.Log
import app.base.BaseApplication

class HwApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()

        // 获取当前进程名
        val pid = android.os.Process.myPid()
        val activityManager = getSystemService(ACTIVITY_SERVICE) as android.app.ActivityManager
        // With no running process matching the pid, the name is empty and the log is skipped.
        val processName = activityManager.runningAppProcesses
            ?.firstOrNull { it.pid == pid }
            ?.processName ?: ""

        // 仅在主进程中执行
        if (processName == packageName) {
            Log.d("TaskWS", "WebSocket 开关关闭，不初始化连接")
        }
    }
}
