/*
 * Downloads one byte range of the update into its own part file, alongside the other part tasks.
 * It sends a GET with a Range header and registers the call in the shared list so the multipart
 * canceller can stop it. A 206 reply is required before the body is streamed to partFile. Bytes go
 * to a PartProgressListener that shares the AtomicLong and AtomicInteger with the other parts and
 * forwards new whole-file percentages to an EmitterProgressListener. Any failure is thrown out of
 * call() to whatever runs the task.
 */
package app.update;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.io.CloseableKt;
import kotlin.Unit;

public final class PartDownloadTask implements Callable<Object> {

    public final String url;
    /**
     * start and end are inclusive offsets, as in HTTP ranges: start 0 and end 1023 request 1024
     * bytes.
     */
    public final long start;
    public final long end;
    public final File partFile;
    /**
     * This list is shared with MultipartDownloadCanceller, which cancels each call in it.
     */
    public final List<Call> activeCalls;
    public final AtomicLong downloadedBytes;
    /**
     * Only its totalBytes is read, as the denominator for whole-file progress.
     */
    public final UpdateDownloader.DownloadProbe probe;
    public final AtomicInteger lastProgress;
    public final ObservableEmitter<Integer> safeEmitter;

    public PartDownloadTask(
            String url,
            long start,
            long end,
            File partFile,
            List<Call> activeCalls,
            AtomicLong downloadedBytes,
            UpdateDownloader.DownloadProbe probe,
            AtomicInteger lastProgress,
            ObservableEmitter<Integer> safeEmitter) {
        this.url = url;
        this.start = start;
        this.end = end;
        this.partFile = partFile;
        this.activeCalls = activeCalls;
        this.downloadedBytes = downloadedBytes;
        this.probe = probe;
        this.lastProgress = lastProgress;
        this.safeEmitter = safeEmitter;
    }

    @Override
    public Object call() throws IOException {
        String url = this.url;
        File file = this.partFile;
        AtomicLong downloadedBytes = this.downloadedBytes;
        UpdateDownloader.DownloadProbe downloadProbe = this.probe;
        AtomicInteger lastProgress = this.lastProgress;
        ObservableEmitter<Integer> safeEmitter = this.safeEmitter;
        List<Call> activeCalls = this.activeCalls;
        long totalBytes = downloadProbe.totalBytes;

        // Each task creates its own listener, but all of them write to the same emitter and
        // downloadState.
        EmitterProgressListener emitterProgressListener = new EmitterProgressListener(safeEmitter);
        long rangeStart = this.start;
        long rangeEnd = this.end;

        Call partCall = ((OkHttpClient) UpdateDownloader.client.getValue()).newCall(new Request.Builder().url(url).addHeader("Range", "bytes=" + rangeStart + "-" + rangeEnd).get().build());
        // The call is added before execute so a cancel during the blocking request still reaches
        // it.
        activeCalls.add(partCall);

        Response response = partCall.execute();
        // Each resource is closed with the failure, if any, passed as the cause.
        try {
            // This reads as isSuccessful(); an unsuccessful response goes to the else branch,
            // which reports both the code and the range.
            if (!(!response.isSuccessful())) {
                int code = response.code();
                // A plain 200 means the server ignored Range and is sending the whole file, which
                // would fill this part with the wrong bytes, so anything but 206 Partial Content
                // is an error.
                if (code == 206) {
                    ResponseBody body = response.body();
                    if (body == null) {
                        throw new IOException("分片内容为空");
                    }
                    InputStream byteStream = body.byteStream();
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            // body.contentLength() is this part's length, but the progress
                            // listener divides by the whole file's totalBytes, so percentages
                            // cover all parts together.
                            UpdateDownloader.copyStream(byteStream, fileOutputStream, body.contentLength(), new PartProgressListener(downloadedBytes, totalBytes, lastProgress, emitterProgressListener));
                        } catch (Throwable copyError) {
                            CloseableKt.closeFinally(fileOutputStream, copyError);
                            throw copyError;
                        }
                        CloseableKt.closeFinally(fileOutputStream, null);
                    } catch (Throwable streamError) {
                        CloseableKt.closeFinally(byteStream, streamError);
                        throw streamError;
                    }
                    CloseableKt.closeFinally(byteStream, null);
                } else {
                    throw new IOException("服务端未返回分片响应，code=" + response.code());
                }
            } else {
                throw new IOException("分片下载失败，code=" + response.code() + ", range=" + rangeStart + "-" + rangeEnd);
            }
        } catch (Throwable responseError) {
            // With a cause attached, closeFinally keeps the original error primary and adds any
            // close failure to it as suppressed.
            CloseableKt.closeFinally(response, responseError);
            throw responseError;
        }
        CloseableKt.closeFinally(response, null);
        // The returned value carries nothing; success is call() returning without throwing.
        return Unit.INSTANCE;
    }
}
