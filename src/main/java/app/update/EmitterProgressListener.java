/*
 * Takes a percentage, clamps it into 1..100, stores it in UpdateDownloader.downloadState and emits
 * that clamped value unless the subscriber has disposed.
 */
package app.update;

import io.reactivex.rxjava3.core.ObservableEmitter;

import kotlin.ranges.RangesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EmitterProgressListener extends Lambda implements Function1 {

    public final ObservableEmitter<Integer> emitter;

    public EmitterProgressListener(ObservableEmitter<Integer> emitter) {
        super(1);
        this.emitter = emitter;
    }


    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // Clamping turns a 0 into 1, so it cannot be mistaken for the reset value, and caps any
        // overshoot at 100.
        UpdateDownloader.downloadState = RangesKt.coerceIn(intValue, 1, 100);
        if (!this.emitter.isDisposed()) {
            this.emitter.onNext(UpdateDownloader.downloadState);
        }
        return Unit.INSTANCE;
    }
}
