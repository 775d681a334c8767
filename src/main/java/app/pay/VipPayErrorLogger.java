/*
 * Stateless singleton Kotlin function that takes a Throwable, logs it at error level with the
 * "http" tag, its message and stack trace, and returns Unit without rethrowing.
 */
package app.pay;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class VipPayErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final VipPayErrorLogger INSTANCE = new VipPayErrorLogger();

    @Override
    public final Unit invoke(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Log.e("http", throwable.getMessage(), throwable);
        return Unit.INSTANCE;
    }

    public VipPayErrorLogger() {
        super(1);
    }
}
