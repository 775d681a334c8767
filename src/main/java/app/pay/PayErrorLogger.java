/*
 * Singleton Kotlin function for failed pay requests: it logs the throwable, with its message and
 * stack trace, at error level under the "http" tag and returns Unit.
 */
package app.pay;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PayErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final PayErrorLogger INSTANCE = new PayErrorLogger();

    @Override
    public final Unit invoke(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Log.e("http", throwable.getMessage(), throwable);
        return Unit.INSTANCE;
    }

    public PayErrorLogger() {
        super(1);
    }
}
