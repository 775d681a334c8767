/*
 * Finishes the PayActivity it was built with when invoked as a Kotlin no-argument function;
 * PayResultNotifier gives it to the success dialog.
 */
package com.ralnevan.app.pay;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseAfterPay extends Lambda<Unit> implements Function0<Unit> {
    public final PayActivity activity;

    public CloseAfterPay(PayActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
