/*
 * Downloads an image URL with OkHttp, writes the bytes to a cache file, compresses it with
 * CompressImageTask and copies the result into the device gallery through MediaStore. The HTTP
 * call is asynchronous; its success path moves file work onto the IO dispatcher, while toasts and
 * the optional callback are posted to the main dispatcher. Each failure branch shows a toast and
 * reports false, and both temporary files are deleted only if no exception comes first.
 */
package app.image

import android.content.ContentValues
import android.content.Context
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.imagepicker.CompressImageTask
import com.hjq.toast.Toaster
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object ImageDownloader {

    val client = OkHttpClient()

    /**
     * URL -> 下载 -> 压缩 -> 保存到相册
     */
    fun downloadAndSaveImage(
        context: Context,
        imageUrl: String,
        callback: ((Boolean) -> Unit)? = null
    ) {
        // Catches errors raised while building the request, such as a malformed URL, and reports
        // them like a failed download.
        try {
            val request = Request.Builder()
                .url(imageUrl)
                .build()

            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    e.printStackTrace()
                    showToast("图片下载失败")
                    notifyComplete(callback, false)
                }

                override fun onResponse(call: Call, response: Response) {
                    if (!response.isSuccessful) {
                        // Releases the response, since its body is not read on this path.
                        response.close()
                        showToast("图片下载失败")
                        notifyComplete(callback, false)
                        return
                    }

                    // Reads the whole body into memory on OkHttp's callback thread; a null body
                    // counts as a failed download.
                    val bytes = response.body?.bytes()
                    if (bytes == null) {
                        showToast("图片下载失败")
                        notifyComplete(callback, false)
                        return
                    }

                    // A fresh scope that is not kept anywhere, so nothing cancels this work once
                    // started.
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val originalFile = writeToCacheFile(context, bytes)

                            // The cast lets withContext run CompressImageTask as a suspend block
                            // and return the compressed File.
                            @Suppress("UNCHECKED_CAST")
                            val compressedFile = withContext(
                                Dispatchers.IO,
                                CompressImageTask(context, originalFile, 100, null) as suspend CoroutineScope.() -> File
                            )

                            val saved = saveImageToGallery(
                                context = context,
                                sourceFile = compressedFile,
                                displayName = "img_${System.currentTimeMillis()}.jpg"
                            )

                            originalFile.delete()
                            // The compressor may hand back the file it was given; this check skips
                            // a second delete of it.
                            if (compressedFile.absolutePath != originalFile.absolutePath) {
                                compressedFile.delete()
                            }

                            notifyComplete(callback, saved)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showToast("图片保存失败")
                            notifyComplete(callback, false)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            showToast("图片下载失败")
            notifyComplete(callback, false)
        }
    }

    /**
     * Creates the download_images folder under the app cache if needed and writes all bytes at
     * once; I/O errors reach the caller's catch.
     */
    fun writeToCacheFile(context: Context, bytes: ByteArray): File {
        val dir = File(context.cacheDir, "download_images")
        if (!dir.exists()) dir.mkdirs()

        val target = File(dir, "download_${System.currentTimeMillis()}.jpg")
        FileOutputStream(target).use { it.write(bytes) }
        return target
    }

    /**
     * Returns false when the insert yields no row or any step throws; it shows the success toast
     * itself.
     */
    fun saveImageToGallery(
        context: Context,
        sourceFile: File,
        displayName: String
    ): Boolean {
        return try {
            val resolver = context.contentResolver

            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")

                // From Android 10 the row goes under DCIM and stays pending, hidden from other
                // apps, until the copy finishes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_DCIM
                    )
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
            }

            // A null URI means no gallery row was made, so this returns false without any toast.
            val uri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            ) ?: return false

            sourceFile.inputStream().use { input ->
                resolver.openOutputStream(uri)?.use { output ->
                    input.copyTo(output)
                }
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Clears the earlier columns so the update only sets IS_PENDING to 0, publishing
                // the image.
                values.clear()
                values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                resolver.update(uri, values, null, null)
            } else {
                // Before Android 10: looks up the file path MediaStore assigned and asks the media
                // scanner to index it; a missing path skips the scan.
                @Suppress("DEPRECATION")
                val filePath = resolver.query(
                    uri,
                    arrayOf(MediaStore.MediaColumns.DATA),
                    null,
                    null,
                    null
                )?.use { c -> if (c.moveToFirst()) c.getString(0) else null }
                if (filePath != null) {
                    MediaScannerConnection.scanFile(
                        context,
                        arrayOf(filePath),
                        arrayOf("image/jpeg"),
                        null
                    )
                }
            }

            showToast("已下载到相册")
            true
        } catch (e: Exception) {
            e.printStackTrace()
            showToast("图片保存失败")
            false
        }
    }

    /**
     * Posts on the main dispatcher so it can be called from OkHttp or IO threads.
     */
    fun showToast(message: String) {
        CoroutineScope(Dispatchers.Main).launch {
            Toaster.show(message)
        }
    }

    fun notifyComplete(
        callback: ((Boolean) -> Unit)?,
        success: Boolean
    ) {
        // Without a callback nothing is posted; otherwise the result is delivered on the main
        // dispatcher.
        if (callback == null) return
        CoroutineScope(Dispatchers.Main).launch {
            callback.invoke(success)
        }
    }
}
