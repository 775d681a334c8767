package com.ralnevan.app.make;

public final class FeatureRefreshHandler extends m5.i_2 implements l5.l_2 {
    public FeatureRefreshHandler(HwFeatureActivity activity) {
        super(1, activity, HwFeatureActivity.class, "refreshFeatureData", "refreshFeatureData(I)V");
    }

    @Override
    public final Object invoke(Object num) {
        // The argument must be a Number; intValue truncates, so a Long above int range wraps.
        int type = ((Number) num).intValue();
        ((HwFeatureActivity) this.b).refreshFeatureData(type);
        return z4.g_2.a;
    }
}
