/*
 * Tests whether a map entry's value equals the captured MaterialAdapter and returns the answer as
 * a boxed Boolean.
 */
package com.ralnevan.app.make;

import java.util.Map;

public final class ValueEqualsPredicate extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final HwFeatureActivity.MaterialAdapter target;

    public ValueEqualsPredicate(HwFeatureActivity.MaterialAdapter material) {
        super(1);
        target = material;
    }

    @Override
    public final Object invoke(Object o) {
        Map.Entry it = (Map.Entry) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // Uses areEqual, so the compare relies on equals and treats two nulls as a match.
        return kotlin.jvm.internal.Intrinsics.areEqual(it.getValue(), target);
    }
}
