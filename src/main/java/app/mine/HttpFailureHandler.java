package app.mine;

import kotlin.Unit;

/**
 * Stateless and shared through INSTANCE. Passes the throwable to o_2.n with the labels shown.
 */
public final class HttpFailureHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final HttpFailureHandler INSTANCE = new HttpFailureHandler();

    public HttpFailureHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        androidx.activity.o_2.n((Throwable) obj, "throwable", "http");
        return Unit.INSTANCE;
    }
}
