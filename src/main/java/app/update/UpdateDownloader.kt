/*
 * Holds the shared state of an APK update and the helpers that write, merge and install the file.
 * Downloads set downloadState, apkPath and downloadId here. InstallObserver reads them when the
 * progress stream completes, installs apkPath if it is set and otherwise the file recorded under
 * downloadId, then sets downloadState back to 0.
 */
package app.update

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.belnevel.updateversion.utils.ApkInstaller
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import okhttp3.Call
import okhttp3.OkHttpClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * 更新下载器 - 负责 APK 下载与安装调起
 */
object UpdateDownloader {

    private const val BUFFER_SIZE = 32 * 1024

    @JvmField
    val client: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    @JvmField
    var downloadCall: Call? = null

    /**
     * 0 means idle; DownloadFallback sets 1 when it enqueues a job, and InstallObserver resets it
     * to 0 on error and on completion.
     */
    @JvmField
    var downloadState: Int = 0

    /**
     * When this is null or blank, installation falls back to the DownloadManager entry under
     * downloadId.
     */
    @JvmField
    var apkPath: String? = null

    @JvmField
    var downloadId: Long = 0L

    @JvmStatic
    fun copyStream(
        source: InputStream,
        output: FileOutputStream,
        expectedBytes: Long,
        progress: (Int) -> Unit,
    ) {
        // progress receives the size of each chunk rather than a running total, so callers must
        // sum the values; a single read may return fewer than 32768 bytes.
        val buffer = ByteArray(BUFFER_SIZE)
        var totalBytes = 0L
        while (true) {
            val read = source.read(buffer)
            if (read == -1) break
            output.write(buffer, 0, read)
            totalBytes += read
            progress.invoke(read)
        }
        output.flush()
        // An empty body counts as a failure only when a positive size was expected; with
        // expectedBytes 0 or -1 it returns normally.
        if (expectedBytes > 0 && totalBytes <= 0L) {
            throw IOException("下载内容为空")
        }
    }

    @JvmStatic
    fun mergeFiles(parts: ArrayList<File>, dst: File) {
        // outputStream replaces any existing dst, and parts are appended in FileNameComparator
        // order; sortedWith returns a copy, so the caller's list keeps its order.
        dst.outputStream().use { out ->
            parts.sortedWith(FileNameComparator()).forEach { part ->
                part.inputStream().use { input ->
                    val buf = ByteArray(BUFFER_SIZE)
                    while (true) {
                        val n = input.read(buf)
                        if (n == -1) break
                        out.write(buf, 0, n)
                    }
                }
            }
            out.flush()
        }
    }

    class DownloadProbe(@JvmField val totalBytes: Long, @JvmField val supportRanges: Boolean) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DownloadProbe) return false
            if (totalBytes != other.totalBytes) return false
            return supportRanges == other.supportRanges
        }

        /**
         * For totalBytes 10 and supportRanges true the hash is 10 * 31 + 1 = 311, consistent with
         * equals comparing both fields.
         */
        override fun hashCode(): Int = totalBytes.hashCode() * 31 + (if (supportRanges) 1 else 0)

        override fun toString(): String =
            "DownloadProbe(totalBytes=$totalBytes, supportRanges=$supportRanges)"
    }

    open class InstallObserver(context: FragmentActivity) :
        Observer<Int> {

        @JvmField
        val contextRef = WeakReference(context)

        final override fun onSubscribe(d: Disposable) {}

        final override fun onNext(t: Int) {}

        final override fun onError(e: Throwable) {
            downloadState = 0
        }

        override fun onComplete() {
            val context = contextRef.get()
            if (context != null) {
                val path = apkPath
                if (path != null && !path.isBlank()) {
                    Log.e("install", "begin install:$path")
                    Runtime.getRuntime().let { runtime ->
                        try {
                            // exec starts chmod without waiting for it to finish; an IOException
                            // means only that the command could not be started.
                            runtime.exec("chmod 644 $path")
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    ApkInstaller(context).install(path)
                } else {
                    // No direct-download file: install what DownloadManager fetched
                    val query = DownloadManager.Query().setFilterById(downloadId)
                    val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                    val queryCursor = manager.query(query)
                    if (queryCursor != null) {
                        queryCursor.use { cursor ->
                            if (cursor.moveToFirst()) {
                                // local_uri holds a URI string, and Uri.parse(str).path below
                                // passes only its path part to the installer.
                                val str = cursor.getString(cursor.getColumnIndexOrThrow("local_uri"))
                                Log.e("install", "begin install:$str")
                                Runtime.getRuntime().let { runtime ->
                                    try {
                                        runtime.exec("chmod 644 $str")
                                    } catch (e: IOException) {
                                        e.printStackTrace()
                                    }
                                }
                                ApkInstaller(context).install(Uri.parse(str).path)
                            }
                        }
                    }
                }
            }
            // This runs whether or not an install was attempted, including when the activity is
            // gone.
            downloadState = 0
        }
    }
}
