package app.pay;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Shared stateless error handler. It forwards the throwable with "http" and posts nothing to the
 * view model.
 */
public final class PayErrorLogger extends Lambda implements Function1 {
    public static final PayErrorLogger INSTANCE = new PayErrorLogger();

    @Override
    public final Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        androidx.activity.o_2.n(throwable, "throwable", "http");
        return Unit.INSTANCE;
    }

    public PayErrorLogger() {
        super(1);
    }
}
