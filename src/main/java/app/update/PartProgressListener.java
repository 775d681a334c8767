/*
 * Progress counter shared by the multipart part downloads. Each chunk adds its size to a common
 * byte total, and the whole-file percentage is forwarded only when it rises above the last one
 * stored. Forwarding goes to an EmitterProgressListener, which clamps the value and emits it.
 */
package app.update;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PartProgressListener extends Lambda implements Function1 {

    public final AtomicLong downloadedBytes;
    public final long totalBytes;
    public final AtomicInteger lastProgress;
    public final Function1<Integer, Unit> onProgress;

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
        // Example: with a total of 1,000,000 and the shared counter reaching 337,500, integer
        // division gives 33.
        int progress = (int) ((downloadedBytes.addAndGet((long) intValue) * 100) / totalBytes);
        AtomicInteger lastProgress = this.lastProgress;

        // get() filters out values that are not higher. getAndSet then claims the new value, so
        // when two threads compute the same percentage only the first forwards it.
        if (progress > lastProgress.get() && progress != lastProgress.getAndSet(progress)) {
            this.onProgress.invoke(progress);
        }
        return Unit.INSTANCE;
    }
}
