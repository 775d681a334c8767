/*
 * Kotlin one-argument predicate that tests a WeakReference against the activity given at
 * construction, returning boxed Boolean constants through explicit branches.
 */
package app.ui.nav;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActivityRefFilterAlt extends Lambda implements Function1 {
    public final Activity activity;

    public ActivityRefFilterAlt(Activity activity) {
        super(1);
        this.activity = activity;
    }

    // true for references that are cleared or point at the given activity
    @Override
    public final Object invoke(Object value) {
        WeakReference weakReference = (WeakReference) value;
        // The test is identity (==), not equals(), and any argument that isn't a WeakReference
        // throws ClassCastException at the cast above.
        if (weakReference.get() == null || weakReference.get() == this.activity) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
