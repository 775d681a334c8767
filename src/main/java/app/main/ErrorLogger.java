/*
 * Stateless callback that logs a Throwable at error level under the "http" tag, appending its
 * message to a fixed prefix. A throwable without a message shows as "null".
 */
package app.main;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorLogger extends Lambda implements Function1 {

    public static final ErrorLogger INSTANCE = new ErrorLogger();

    public ErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        Throwable throwable = (Throwable)object;
        Intrinsics.checkNotNullParameter((Object)throwable, (String)"throwable");
        Log.e((String)"http", (String)("\u51b7\u542f\u52a8\u8bb0\u5f55\u5931\u8d25: " + throwable.getMessage()));
        return Unit.INSTANCE;
    }
}
