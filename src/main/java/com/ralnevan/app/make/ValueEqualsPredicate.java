package com.ralnevan.app.make;

import java.util.Map;

/**
 * Casts the argument to Map.Entry, so passing any other type throws ClassCastException.
 */
public final class ValueEqualsPredicate extends m5.k_2 implements l5.l_2 {
    public final HwFeatureActivity.MaterialAdapter target;

    public ValueEqualsPredicate(HwFeatureActivity.MaterialAdapter material) {
        super(1);
        target = material;
    }

    @Override
    public final Object invoke(Object o) {
        Map.Entry it = (Map.Entry) o;
        m5.j_2.f(it, "it");
        return m5.j_2.a(it.getValue(), target);
    }
}
