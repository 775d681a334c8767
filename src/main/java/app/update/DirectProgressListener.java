package app.update;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import a6.i_2;
import app.function.l_2;
import m5.k_2;
import z4.g_2;

public final class DirectProgressListener extends k_2 implements l_2 {

    public final AtomicLong downloadedBytes;
    public final long totalBytes;
    public final AtomicInteger lastProgress;
    public final ObservableEmitter<Integer> emitter;

    public DirectProgressListener(
            AtomicLong downloadedBytes,
            long totalBytes,
            AtomicInteger lastProgress,
            ObservableEmitter<Integer> emitter) {
        super(1);
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.lastProgress = lastProgress;
        this.emitter = emitter;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();

        long downloaded = this.downloadedBytes.addAndGet((long) intValue);
        long total = this.totalBytes;
        if (total > 0L) {
            int progress = (int) ((downloaded * 100) / total);
            if (progress != this.lastProgress.getAndSet(progress)) {
                UpdateDownloader.downloadState = i_2.q(progress, 1, 100);
                if (!this.emitter.isDisposed()) {
                    this.emitter.onNext(UpdateDownloader.downloadState);
                }
            }
        }
        return g_2.a;
    }
}
