package app.pay;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Shared stateless error handler. On failure it leaves vipList unchanged and only forwards the
 * throwable.
 */
public final class VipListErrorLogger extends Lambda implements Function1 {
    public static final VipListErrorLogger INSTANCE = new VipListErrorLogger();

    @Override
    public final Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        androidx.activity.o_2.n(throwable, "throwable", "http");
        return Unit.INSTANCE;
    }

    public VipListErrorLogger() {
        super(1);
    }
}
