/*
 * Wraps HwFeatureActivity.refreshFeatureData(int) as a one-argument function bound to one
 * activity, so code holding a Function1 can trigger a refresh.
 */
package com.ralnevan.app.make;

public final class FeatureRefreshHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public FeatureRefreshHandler(HwFeatureActivity activity) {
        super(1, activity, HwFeatureActivity.class, "refreshFeatureData", "refreshFeatureData(I)V", 0);
    }

    @Override
    public final Object invoke(Object num) {
        // Any Number is accepted and narrowed by intValue, so a Long 5 becomes 5; a non-Number
        // throws ClassCastException.
        int type = ((Number) num).intValue();
        ((HwFeatureActivity) this.receiver).refreshFeatureData(type);
        return kotlin.Unit.INSTANCE;
    }
}
