package app.pay;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Shared stateless error handler. It forwards the throwable with "http" and leaves view model
 * state unchanged.
 */
public final class VipPayErrorLogger extends Lambda implements Function1 {
    public static final VipPayErrorLogger INSTANCE = new VipPayErrorLogger();

    @Override
    public final Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        androidx.activity.o_2.n(throwable, "throwable", "http");
        return Unit.INSTANCE;
    }

    public VipPayErrorLogger() {
        super(1);
    }
}
