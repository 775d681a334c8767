/*
 * Saves the given video file to the album through MediaSaver, then switches to the main thread to
 * close the activity's loading dialog and show a toast with the result.
 */
package com.ralnevan.app.make

import com.hjq.toast.Toaster
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.imagepicker.MediaSaver
import java.io.File

/**
 * 将视频保存到相册；无论保存是否成功，随后都在主线程关闭加载弹窗并提示。
 */
class SaveVideoToAlbumCoroutine(
    private val context: MakeIngActivity,
    private val file: File,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any exception thrown by the save is turned into saved = false, so the dialog is still
        // dismissed.
        val saved = kotlin.runCatching {
            MediaSaver.saveVideo(context, file)
        }.isSuccess
        withContext(Dispatchers.Main) {
            context.dismissDialog()
            Toaster.show(if (saved) "已下载到相册" else "视频保存失败")
        }
    }
}
