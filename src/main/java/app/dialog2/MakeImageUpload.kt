/*
 * Compresses a picked image off the main thread, sends it as a multipart "file" part to the upload
 * endpoint and returns the server response unchanged. The compressed file is deleted after the
 * request, whether it succeeds or throws.
 */
package app.dialog2

import app.imagepicker.AppUtils
import app.imagepicker.CompressImageTask
import com.belnevel.common.bean.DuoDuoGSBaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**图片上传*/
class MakeImageUpload(
    private val sourceFile: File,
    private val viewModel: MakeViewModel,
) {
    suspend fun upload(): DuoDuoGSBaseResponse<*> {

        // Throws before any compression when the context reference or its referent is null.
        val context = AppUtils.contextRef?.get()
            ?: throw NullPointerException("You should initialize UtilsApp first.")
        // CompressImageTask is the IO block that runs ImageCompressor.compressFile.
        @Suppress("UNCHECKED_CAST")
        val compressed = withContext(
            Dispatchers.IO,
            CompressImageTask(context, sourceFile, 100, null) as suspend CoroutineScope.() -> File
        )

        try {
            val mediaType = "image/jpeg".toMediaType()
            val requestFile = compressed.asRequestBody(mediaType)
            val multipart = MultipartBody.Part.createFormData(
                "file",
                compressed.name,
                requestFile
            )
            return viewModel.retrofitManager.apiService.uploadFile(multipart)
        } finally {
            // Comparing paths keeps the caller's original file from being deleted when compression
            // returns it instead of a new copy.
            if (compressed.absolutePath != sourceFile.absolutePath) {
                compressed.delete()
            }
        }
    }
}
