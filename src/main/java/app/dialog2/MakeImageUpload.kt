package app.dialog2

import app.imagepicker.AppUtils
import app.imagepicker.ImageCompressor
import com.belnevel.common.bean.DuoDuoGSBaseResponse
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

        // Without the context reference this throws before any compression or upload.
        val context = AppUtils.contextRef?.get()
            ?: throw NullPointerException("You should initialize UtilsApp first.")
        val compressed = ImageCompressor.compressFile(context, sourceFile, quality = 100)

        // The finally block removes the compressed copy whether the upload returns or throws.
        try {
            val mediaType = "image/jpeg".toMediaType()
            val requestFile = compressed.asRequestBody(mediaType)
            val multipart = MultipartBody.Part.createFormData(
                "file",
                compressed.name,
                requestFile
            )
            return viewModel.getRetrofitManager().apiService.uploadFile(multipart)
        } finally {
            // Compression may hand back the source path itself; that file must not be deleted.
            if (compressed.absolutePath != sourceFile.absolutePath) {
                compressed.delete()
            }
        }
    }
}
