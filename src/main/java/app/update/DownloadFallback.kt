/*
 * Turns a failed direct download into a replacement progress stream backed by the system
 * DownloadManager, in the shape that onErrorResumeNext expects. It enqueues a request into the
 * public Downloads folder and records the new id and state in UpdateDownloader. It then polls
 * progress through DownloadProgressMapper until that reports 100.
 */
package app.update

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DownloadFallback<T, R>(context: FragmentActivity, val apkUrl: String) :
    Function<Throwable, Observable<Int>> {

    val context: Context = context

    override fun apply(error: Throwable): Observable<Int> {
        Log.w(TAG, "direct download failed, fallback to DownloadManager: ${error.message}")
        val client = UpdateDownloader.client
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The millisecond timestamp gives each fallback attempt its own file name.
        val fileName = "hwtxxj_update_${System.currentTimeMillis()}.apk"

        val request = DownloadManager.Request(Uri.parse(apkUrl)).apply {
            setAllowedNetworkTypes(
                DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI
            )
            setAllowedOverMetered(true)
            setAllowedOverRoaming(false)
            setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE
            )
            setTitle("应用更新")
            setDescription("正在下载最新安装包")
            setMimeType("application/vnd.android.package-archive")
            setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        }

        // The enqueued id must be stored before polling starts, because DownloadProgressMapper
        // reads UpdateDownloader.downloadId on every tick.
        UpdateDownloader.downloadId = manager.enqueue(request)
        UpdateDownloader.downloadState = 1
        // Clearing apkPath makes InstallObserver.onComplete install from the DownloadManager
        // record instead of a direct-download file.
        UpdateDownloader.apkPath = null

        // Poll the DownloadManager progress every 200 ms
        return Observable.interval(0L, 200L, TimeUnit.MILLISECONDS, Schedulers.io())
            .map(DownloadProgressMapper<Long, Int>(context))
            .takeUntil { it >= 100 }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    companion object {
        private const val TAG = "UpdateManager"
    }
}
