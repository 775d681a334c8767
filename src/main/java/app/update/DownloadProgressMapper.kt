package app.update

import android.app.DownloadManager
import android.content.Context
import io.reactivex.rxjava3.functions.Function

class DownloadProgressMapper<T : Any, R : Any>(val context: Context) : Function<T, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(tick: T): R {
        (tick as Number).toLong()
        val query = DownloadManager.Query().setFilterById(UpdateDownloader.downloadId)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        var percent = 0

        manager.query(query)?.use { cursor ->
            if (cursor.moveToFirst()) {
                val so = cursor.getLong(
                    cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                )
                val total = cursor.getLong(
                    cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                )
                if (total > 0L) {
                    percent = ((so * 100) / total).toInt()
                }
            }
        }

        return percent as R
    }
}
