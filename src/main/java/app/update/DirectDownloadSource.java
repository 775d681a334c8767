/*
 * Downloads the whole APK from one URL into a new file and reports progress through the emitter.
 * It picks a directory and registers the call, a null apkPath and state 1 in UpdateDownloader's
 * static fields. It then streams the body through UpdateDownloader.copyStream with a
 * DirectProgressListener. On success it records apkPath and state 100, then emits 100 and
 * completes. On any failure it deletes the partial file, resets apkPath and state, and passes the
 * error on. MultipartFallbackFunction builds this source when the multipart path fails.
 */
package app.update;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.io.CloseableKt;

public final class DirectDownloadSource implements ObservableOnSubscribe<Integer> {
    public final Context context;

    public final String url;

    public DirectDownloadSource(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public final void subscribe(ObservableEmitter<Integer> emitter) {
        Context context = this.context;
        String url = this.url;
        // The app's external downloads dir is preferred. getExternalFilesDir returns null when
        // shared storage is unavailable, so the internal files dir is the fallback.
        File downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (downloadDir == null) {
            downloadDir = context.getFilesDir();
        }
        // mkdirs runs only when the dir is missing. tryOnError drops the error instead of throwing
        // when the downstream has already disposed.
        if (!downloadDir.exists() && !downloadDir.mkdirs()) {
            emitter.tryOnError(new IllegalStateException("无法创建下载目录"));
            return;
        }
        // The millisecond timestamp gives each attempt its own file name, so a retry does not
        // write over an earlier file.
        File outputFile = new File(downloadDir, "hwtxxj_update_" + System.currentTimeMillis() + ".apk");
        Request request = new Request.Builder().url(url).get().build();

        Call call = ((OkHttpClient) UpdateDownloader.client.getValue()).newCall(request);
        // The call is published before execute so the canceller can reach it. apkPath is cleared
        // so no earlier path is reported while this download runs.
        UpdateDownloader.downloadCall = call;
        UpdateDownloader.apkPath = null;
        UpdateDownloader.downloadState = 1;
        // Disposing the subscription runs DirectDownloadCanceller, which cancels the call so the
        // blocking execute or body read below fails with an IOException.
        emitter.setCancellable(new DirectDownloadCanceller());

        try {
            Response response = call.execute();
            // Each resource is closed with the failure, if any, passed as the cause.
            try {
                if (!response.isSuccessful()) {
                    throw new IOException("下载失败，code=" + response.code());
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IOException("下载内容为空");
                }
                // OkHttp reports -1 when the server sends no length; DirectProgressListener then
                // skips percentage updates, and only the final 100 is emitted.
                long contentLength = body.contentLength();
                AtomicInteger lastProgress = new AtomicInteger(0);
                AtomicLong downloadedBytes = new AtomicLong(0);
                InputStream inputStream = body.byteStream();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                    try {
                        DirectProgressListener directProgressListener = new DirectProgressListener(downloadedBytes, contentLength, lastProgress, emitter);
                        UpdateDownloader.copyStream(inputStream, fileOutputStream, contentLength, directProgressListener);
                    } catch (Throwable copyError) {
                        CloseableKt.closeFinally(fileOutputStream, copyError);
                        throw copyError;
                    }
                    CloseableKt.closeFinally(fileOutputStream, null);
                } catch (Throwable streamError) {
                    CloseableKt.closeFinally(inputStream, streamError);
                    throw streamError;
                }
                CloseableKt.closeFinally(inputStream, null);
            } catch (Throwable responseError) {
                CloseableKt.closeFinally(response, responseError);
                throw responseError;
            }
            CloseableKt.closeFinally(response, null);
            // Path and state 100 are set only after every stream has closed without error.
            UpdateDownloader.apkPath = outputFile.getAbsolutePath();
            UpdateDownloader.downloadState = 100;
            // A disposed emitter gets no events, but the file path and state stay recorded.
            if (!emitter.isDisposed()) {
                emitter.onNext(100);
                emitter.onComplete();
            }
        } catch (Throwable th) {
            // The partially written file is removed so no truncated APK is left in the directory.
            if (outputFile.exists()) {
                outputFile.delete();
            }
            UpdateDownloader.apkPath = null;
            UpdateDownloader.downloadState = 0;
            if (!emitter.isDisposed()) {
                emitter.tryOnError(th);
            }
            Log.e("UpdateManager", "direct download failed: " + th.getMessage(), th);
        } finally {
            // Cleared on every exit path, whether the download succeeded, failed or was cancelled.
            UpdateDownloader.downloadCall = null;
        }
    }
}
