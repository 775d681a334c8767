/*
 * Singleton Kotlin error callback that writes the throwable's message and stack trace to the error
 * log under the "http" tag; it changes no state and returns Unit.
 */
package app.pay;

import android.util.Log;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class VipListErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final VipListErrorLogger INSTANCE = new VipListErrorLogger();

    @Override
    public final Unit invoke(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        Log.e("http", throwable.getMessage(), throwable);
        return Unit.INSTANCE;
    }

    public VipListErrorLogger() {
        super(1);
    }
}
