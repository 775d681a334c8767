package app.update;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.function.l_2;
import m5.k_2;
import z4.g_2;

public final class PartProgressListener extends k_2 implements l_2 {

    public final AtomicLong downloadedBytes;
    public final long totalBytes;
    public final AtomicInteger lastProgress;
    public final l_2<Integer, g_2> onProgress;

    public PartProgressListener(
            AtomicLong downloadedBytes,
            long totalBytes,
            AtomicInteger lastProgress,
            EmitterProgressListener emitterProgressListener) {
        super(1);
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
        this.lastProgress = lastProgress;
        this.onProgress = emitterProgressListener;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        AtomicLong downloadedBytes = this.downloadedBytes;

        long totalBytes = this.totalBytes;
        int progress = (int) ((downloadedBytes.addAndGet((long) intValue) * 100) / totalBytes);
        AtomicInteger lastProgress = this.lastProgress;

        if (progress > lastProgress.get() && progress != lastProgress.getAndSet(progress)) {
            this.onProgress.invoke(progress);
        }
        return g_2.a;
    }
}
