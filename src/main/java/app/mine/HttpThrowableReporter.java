package app.mine;

import unit.UnitValue;

/**
 * Stateless and shared through INSTANCE. Passes the throwable to o_2.n with the labels shown.
 */
public final class HttpThrowableReporter extends runtime.LambdaBase implements functions.SingleArgFunction {
    public static final HttpThrowableReporter INSTANCE = new HttpThrowableReporter();

    public HttpThrowableReporter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        androidx.activity.o_2.n((Throwable) obj, "throwable", "http");
        return UnitValue.INSTANCE;
    }
}
