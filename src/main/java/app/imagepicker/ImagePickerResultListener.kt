/*
 * Takes the first picked item, rejects non-image media with a toast when jpgPngOnly is set, then
 * copies and compresses it on the IO dispatcher and passes its path to callback on the main
 * thread. An empty pick, a rejected type or a null file reports an empty string instead.
 */
package app.imagepicker

import android.content.Context
import android.util.Log
import com.hjq.toast.Toaster
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList

/** 封装选图结果处理逻辑 */
internal class ImagePickerResultListener(
    private val context: Context,
    private val callback: (String) -> Unit,
    private val jpgPngOnly: Boolean
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        val media = result?.firstOrNull()
        if (media == null) {
            callback("")
            return
        }
        if (jpgPngOnly && !ImageFileUtils.isImageMedia(media)) {
            Toaster.show("仅支持 JPG、JPEG、PNG 图片")
            callback("")
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            // ResolveCompressedFileTask is the IO block that copies and compresses the pick.
            @Suppress("UNCHECKED_CAST")
            val upload = withContext(
                Dispatchers.IO,
                ResolveCompressedFileTask(context, media, null) as suspend CoroutineScope.() -> File?
            )
            // A null file from the task becomes an empty path.
            callback(upload?.absolutePath.orEmpty())
        }
    }

    override fun onCancel() {
        // Cancel only logs, and callback is not invoked.
        Log.e("ImagePickerHelper", "用户取消了选择")
    }
}
