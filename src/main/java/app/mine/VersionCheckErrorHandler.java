package app.mine;

import android.util.Log;

import runtime.NullChecks;
import unit.UnitValue;

/**
 * Logs a failed version check under the "http" tag with the message and stack trace. A null
 * throwable fails the check before logging.
 */
public final class VersionCheckErrorHandler extends runtime.LambdaBase implements functions.SingleArgFunction {
    public static final VersionCheckErrorHandler INSTANCE = new VersionCheckErrorHandler();

    public VersionCheckErrorHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        NullChecks.checkNotNull(throwable, "throwable");
        Log.e("http", "版本更新检查失败: " + throwable.getMessage(), throwable);
        return UnitValue.INSTANCE;
    }
}
