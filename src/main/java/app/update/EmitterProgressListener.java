package app.update;

import io.reactivex.rxjava3.core.ObservableEmitter;

import a6.i_2;
import app.function.l_2;
import m5.k_2;
import z4.g_2;

public final class EmitterProgressListener extends k_2 implements l_2 {

    public final ObservableEmitter<Integer> emitter;

    public EmitterProgressListener(ObservableEmitter<Integer> emitter) {
        super(1);
        this.emitter = emitter;
    }


    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        UpdateDownloader.downloadState = i_2.q(intValue, 1, 100);
        if (!this.emitter.isDisposed()) {
            this.emitter.onNext(UpdateDownloader.downloadState);
        }
        return g_2.a;
    }
}
