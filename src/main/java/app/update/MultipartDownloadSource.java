package app.update;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * First source of the APK download: probes the size and range support, fetches the parts in
 * parallel (PartDownloadTask) and merges them. Any failure ends in onError, so the chain falls
 * back to the next source.
 */
public final class MultipartDownloadSource implements ObservableOnSubscribe<Integer> {
    private static final int PART_COUNT = 3;

    public final Context context;

    public final String url;

    public MultipartDownloadSource(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public final void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        // Parts report progress from several threads, so they share one serialized emitter.
        ObservableEmitter<Integer> safeEmitter = emitter.serialize();
        UpdateDownloader.DownloadProbe probe = probe(this.url);
        if (!probe.supportRanges || probe.totalBytes <= 0L) {
            throw new IOException("服务端不支持分片下载：" + probe);
        }
        File downloadDir = this.context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (downloadDir == null) {
            downloadDir = this.context.getFilesDir();
        }
        File partDir = new File(downloadDir, "hwtxxj_update_parts");
        if (!partDir.exists() && !partDir.mkdirs()) {
            throw new IllegalStateException("无法创建下载目录");
        }

        List<Call> activeCalls = new CopyOnWriteArrayList<>();
        ExecutorService executor = Executors.newFixedThreadPool(PART_COUNT);
        emitter.setCancellable(new MultipartDownloadCanceller(activeCalls, executor));
        UpdateDownloader.apkPath = null;
        UpdateDownloader.downloadState = 1;

        AtomicLong downloadedBytes = new AtomicLong(0);
        AtomicInteger lastProgress = new AtomicInteger(0);
        long partSize = (probe.totalBytes + PART_COUNT - 1) / PART_COUNT;
        ArrayList<File> parts = new ArrayList<>();
        List<Future<Object>> futures = new ArrayList<>();
        for (int i = 0; i < PART_COUNT && i * partSize < probe.totalBytes; i++) {
            long start = i * partSize;
            long end = Math.min(probe.totalBytes, start + partSize) - 1;
            File partFile = new File(partDir, "part_" + i);
            parts.add(partFile);
            futures.add(executor.submit(new PartDownloadTask(this.url, start, end, partFile, activeCalls,
                    downloadedBytes, probe, lastProgress, safeEmitter)));
        }

        try {
            for (Future<Object> future : futures) {
                future.get();
            }
            File outputFile = new File(downloadDir, "hwtxxj_update_" + System.currentTimeMillis() + ".apk");
            UpdateDownloader.mergeFiles(parts, outputFile);
            UpdateDownloader.apkPath = outputFile.getAbsolutePath();
            UpdateDownloader.downloadState = 100;
            safeEmitter.onNext(100);
            safeEmitter.onComplete();
        } catch (Throwable th) {
            for (Call call : activeCalls) {
                call.cancel();
            }
            UpdateDownloader.downloadState = 0;
            Throwable cause = th instanceof ExecutionException && th.getCause() != null ? th.getCause() : th;
            Log.e("UpdateManager", "multipart download failed: " + cause.getMessage(), cause);
            safeEmitter.tryOnError(cause);
        } finally {
            executor.shutdown();
            for (File part : parts) {
                part.delete();
            }
        }
    }

    /** Asks for the first byte: a 206 with a Content-Range total means ranges work. */
    private static UpdateDownloader.DownloadProbe probe(String url) throws IOException {
        Request request = new Request.Builder().url(url).addHeader("Range", "bytes=0-0").get().build();
        try (Response response = ((OkHttpClient) UpdateDownloader.client.getValue()).newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("下载失败，code=" + response.code());
            }
            String contentRange = response.header("Content-Range");
            if (response.code() == 206 && contentRange != null && contentRange.contains("/")) {
                String total = contentRange.substring(contentRange.lastIndexOf('/') + 1).trim();
                return new UpdateDownloader.DownloadProbe(total.equals("*") ? -1L : Long.parseLong(total), true);
            }
            return new UpdateDownloader.DownloadProbe(response.body() != null ? response.body().contentLength() : -1L, false);
        }
    }
}
