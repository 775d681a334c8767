package app.mine;

import kotlin.Unit;

/**
 * Stateless and shared through INSTANCE. Passes the throwable to o_2.n with the labels shown.
 */
public final class HttpErrorLogger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final HttpErrorLogger INSTANCE = new HttpErrorLogger();

    public HttpErrorLogger() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        androidx.activity.o_2.n((Throwable) obj, "throwable", "http");
        return Unit.INSTANCE;
    }
}
