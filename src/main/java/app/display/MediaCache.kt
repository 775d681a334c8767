package app.display

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import java.io.File
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.Executors

/**
 * Persistent media cache behind the image and video loaders: files under filesDir/hw_media/<group>,
 * the files already known by id, the request each view waits for, and the waiters of each request
 * in flight.
 */
object MediaCache {

    private const val TAG = "MediaCache"

    /** Tag loadWithPersistence keeps on a view for the media key it shows. */
    const val TAG_MEDIA_KEY = 2130706433

    /** The request key each view currently wants; results for any other key are dropped. */
    @JvmField
    val activeViewRequests: MutableMap<View, String> = Collections.synchronizedMap(WeakHashMap())

    private val knownFiles = HashMap<String, File>()
    private val pendingRequests = HashMap<String, MutableList<(File?) -> Unit>>()
    private val executor = Executors.newFixedThreadPool(2)
    private val mainHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun log(message: String) {
        Log.d(TAG, message)
    }

    @JvmStatic
    fun buildRequestKey(type: String, group: String, id: String): String = "$type|$group|$id"

    @JvmStatic
    fun cacheFile(context: Context, id: String, group: String, extension: String): File =
        File(File(context.filesDir, "hw_media/$group").apply { mkdirs() }, "$id.$extension")

    /** A file of its own kind (animated WebP, video) in a sub-folder of the group. */
    @JvmStatic
    fun cacheFileWithExtension(context: Context, id: String, group: String, type: String, extension: String): File =
        File(File(context.filesDir, "hw_media/$group/$type").apply { mkdirs() }, "$id.$extension")

    @JvmStatic
    fun findFile(id: String, group: String): File? = synchronized(knownFiles) { knownFiles["$group|$id"] }

    @JvmStatic
    fun markCached(id: String, file: File, group: String) {
        synchronized(knownFiles) { knownFiles["$group|$id"] = file }
    }

    @JvmStatic
    fun isRequestActive(view: View, requestKey: String): Boolean = activeViewRequests[view] == requestKey

    /** The view stops waiting for its request and forgets the media it showed. */
    @JvmStatic
    fun release(view: View) {
        activeViewRequests.remove(view)
        view.setTag(TAG_MEDIA_KEY, null)
        Glide.with(view.context.applicationContext).clear(view)
    }

    /**
     * Adds [onResult] to the waiters of [requestKey]. True when a request for that key is already
     * in flight, so the caller starts none; false when the caller's request is the first.
     */
    @JvmStatic
    fun handlePending(requestKey: String, onResult: (File?) -> Unit): Boolean = synchronized(pendingRequests) {
        val waiters = pendingRequests[requestKey]
        if (waiters != null) {
            waiters.add(onResult)
            true
        } else {
            pendingRequests[requestKey] = mutableListOf(onResult)
            false
        }
    }

    /** Hands [file] (null on failure) to every waiter of [requestKey] on the main thread. */
    @JvmStatic
    fun deliver(file: File?, requestKey: String) {
        val waiters = synchronized(pendingRequests) { pendingRequests.remove(requestKey) } ?: return
        runOnMain { waiters.forEach { it(file) } }
    }

    @JvmStatic
    fun submit(task: () -> Unit) {
        executor.execute { task() }
    }

    @JvmStatic
    fun runOnMain(task: () -> Unit) {
        mainHandler.post { task() }
    }

    @JvmStatic
    fun copyFile(source: File, target: File) {
        if (source.absolutePath != target.absolutePath) {
            source.copyTo(target, overwrite = true)
        }
    }

    @JvmStatic
    fun saveBitmap(bitmap: Bitmap, file: File) {
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
}
