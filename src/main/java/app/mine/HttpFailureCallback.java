package app.mine;

import unit.UnitValue;

/**
 * Stateless and shared through INSTANCE. Passes the throwable to o_2.n with the labels shown.
 */
public final class HttpFailureCallback extends runtime.LambdaBase implements functions.SingleArgFunction {
    public static final HttpFailureCallback INSTANCE = new HttpFailureCallback();

    public HttpFailureCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        androidx.activity.o_2.n((Throwable) obj, "throwable", "http");
        return UnitValue.INSTANCE;
    }
}
