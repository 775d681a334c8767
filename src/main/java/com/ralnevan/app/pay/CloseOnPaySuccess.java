/*
 * A Kotlin no-argument function object that calls finish on the stored PayActivity and returns
 * Unit; PayResultHandler passes one to showPaySuccessDialog.
 */
package com.ralnevan.app.pay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseOnPaySuccess extends Lambda<Unit> implements Function0<Unit> {
    public final PayActivity activity;

    public CloseOnPaySuccess(PayActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
