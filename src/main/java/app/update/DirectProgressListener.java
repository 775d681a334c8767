/*
 * Per-chunk callback for the direct download. It adds each chunk's byte count to a running total
 * and, when the total length is known, turns that into a whole percentage. It publishes the
 * percentage to downloadState and the emitter only when the value changes.
 */
package app.update;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DirectProgressListener extends Lambda implements Function1 {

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
        // A length of 0 or -1 (unknown) skips progress entirely, avoiding division by zero.
        if (total > 0L) {
            // Integer division floors the result: 512,000 of 2,048,000 bytes gives 25, and
            // 2,047,999 gives 99.
            int progress = (int) ((downloaded * 100) / total);
            // getAndSet stores the new value and returns the old one in one step, so a repeated
            // percentage is emitted once.
            if (progress != this.lastProgress.getAndSet(progress)) {
                // coerceIn keeps the state within 1..100, so an early 0% is published as 1, apart
                // from the 0 that the cancellers and failure paths set.
                UpdateDownloader.downloadState = RangesKt.coerceIn(progress, 1, 100);
                if (!this.emitter.isDisposed()) {
                    this.emitter.onNext(UpdateDownloader.downloadState);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
