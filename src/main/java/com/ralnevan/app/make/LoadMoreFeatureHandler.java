/*
 * Wraps HwFeatureActivity.loadMoreFeatureData(int) as a one-argument function bound to the
 * activity passed in, so a Function1 holder can request another page.
 */
package com.ralnevan.app.make;

public final class LoadMoreFeatureHandler extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public LoadMoreFeatureHandler(HwFeatureActivity activity) {
        super(1, activity, HwFeatureActivity.class, "loadMoreFeatureData", "loadMoreFeatureData(I)V", 0);
    }

    @Override
    public final Object invoke(Object num) {
        // The argument must be a Number; null or another type throws before the activity is
        // reached.
        int page = ((Number) num).intValue();
        HwFeatureActivity activity = (HwFeatureActivity) this.receiver;
        activity.loadMoreFeatureData(page);
        return kotlin.Unit.INSTANCE;
    }
}
