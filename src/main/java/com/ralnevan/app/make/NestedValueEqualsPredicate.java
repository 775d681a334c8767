/*
 * Tests whether a map entry's value equals the refreshLayout of the captured page view holder, and
 * returns the answer as a boxed Boolean.
 */
package com.ralnevan.app.make;

import java.util.Map;

public final class NestedValueEqualsPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final HwFeatureActivity.PagerAdapter.PageViewHolder target;

    public NestedValueEqualsPredicate(HwFeatureActivity.PagerAdapter.PageViewHolder holder) {
        super(1);
        target = holder;
    }

    @Override
    public final Object invoke(Object o) {
        Map.Entry it = (Map.Entry) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // areEqual counts two nulls as equal and otherwise calls equals, so an entry with a null
        // value matches when refreshLayout is also null.
        return kotlin.jvm.internal.Intrinsics.areEqual(it.getValue(), target.refreshLayout);
    }
}
