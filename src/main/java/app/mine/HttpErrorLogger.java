package app.mine;

import android.util.Log;

import kotlin.Unit;

/**
 * Stateless and shared through INSTANCE. Logs the throwable under the "http" tag.
 */
public final class HttpErrorLogger extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public static final HttpErrorLogger INSTANCE = new HttpErrorLogger();

    public HttpErrorLogger() {
        super(1);
    }

    @Override
    public Unit invoke(Object obj) {
        Log.e("http", String.valueOf(obj), (Throwable) obj);
        return Unit.INSTANCE;
    }
}
