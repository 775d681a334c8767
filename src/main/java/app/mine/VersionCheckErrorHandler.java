/*
 * Shared stateless failure callback for the version check that logs the throwable's message and
 * stack trace under the "http" tag.
 */
package app.mine;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class VersionCheckErrorHandler extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    public static final VersionCheckErrorHandler INSTANCE = new VersionCheckErrorHandler();

    public VersionCheckErrorHandler() {
        super(1);
    }

    @Override
    public Unit invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // A throwable without a message shows the text null in the log line.
        Log.e("http", "版本更新检查失败: " + throwable.getMessage(), throwable);
        return Unit.INSTANCE;
    }
}
