/*
 * Maps each polling tick to the current percentage of the DownloadManager job whose id is held in
 * UpdateDownloader.downloadId. It reads status and byte counts from a fresh query each time, and
 * the tick value itself does not affect the result.
 */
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
        // Stays 0 when the query returns no cursor or the total size is not yet known.
        var percent = 0

        // A failed or vanished download ends the stream with an error, and a finished one counts
        // as 100 even when its size was never known.
        manager.query(query)?.use { cursor ->
            if (cursor.moveToFirst()) {
                when (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                    DownloadManager.STATUS_FAILED -> throw IllegalStateException("DownloadManager download failed")
                    DownloadManager.STATUS_SUCCESSFUL -> return 100 as R
                }
                val so = cursor.getLong(
                    cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                )
                val total = cursor.getLong(
                    cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                )
                // The total is not positive while the size is unknown. For 512 of 2048 bytes, 512
                // * 100 / 2048 gives 25, and integer division rounds down.
                if (total > 0L) {
                    percent = ((so * 100) / total).toInt()
                }
            } else {
                throw IllegalStateException("DownloadManager download failed")
            }
        }

        return percent as R
    }
}
