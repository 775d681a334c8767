package com.ralnevan.app.make;

import java.util.Map;

public final class NestedValueEqualsPredicate extends m5.k_2 implements l5.l_2 {
    public final HwFeatureActivity.PagerAdapter.PageViewHolder target;

    public NestedValueEqualsPredicate(HwFeatureActivity.PagerAdapter.PageViewHolder holder) {
        super(1);
        target = holder;
    }

    @Override
    public final Object invoke(Object o) {
        Map.Entry it = (Map.Entry) o;
        m5.j_2.f(it, "it");
        // Reads target.refreshLayout on each call, so reassigning that field later changes the
        // result.
        return m5.j_2.a(it.getValue(), target.refreshLayout);
    }
}
