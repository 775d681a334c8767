/*
 * Kotlin one-argument predicate that tests a WeakReference against one activity fixed at
 * construction.
 */
package app.ui.nav;

import android.app.Activity;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActivityRefFilter extends Lambda implements Function1 {
    public final Activity activity;

    public ActivityRefFilter(Activity activity) {
        super(1);
        this.activity = activity;
    }

    // true for references that are cleared or point at the given activity
    @Override
    public final Object invoke(Object value) {
        WeakReference weakReference = (WeakReference) value;
        // The test is identity (==), not equals(), and a non-WeakReference argument throws
        // ClassCastException at the cast above.
        return Boolean.valueOf(weakReference.get() == null || weakReference.get() == this.activity);
    }
}
