/*
 * Holds process-wide Android helpers: a list of live FragmentActivity references kept current by
 * lifecycle callbacks, plus lookups for the device identifier, app version and top activity. The
 * list grows in onActivityCreated and shrinks in onActivityDestroyed, so getTopActivity and
 * finishActivity see activities in creation order. getDeviceUuid and getVersionName need
 * contextRef and app to be set first, and throw NullPointerException otherwise. Identifiers are
 * cached in static fields and read from AppStore before falling back to the system setting.
 */
package app.imagepicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AppUtils {

    /**
     * Application used by getVersionName; it must be assigned before that call or a
     * NullPointerException is thrown.
     */
    @SuppressLint("StaticFieldLeak")
    public static Application app;
    /**
     * Context for getDeviceUuid's system lookup; a null or cleared reference makes that lookup
     * throw.
     */
    public static WeakReference<Context> contextRef;
    /**
     * Kept in creation order, so the last entry is the newest tracked activity; cleared references
     * are pruned on any onActivityDestroyed pass.
     */
    public static final LinkedList<WeakReference<FragmentActivity>> activityList = new LinkedList<>();
    /**
     * Only the created and destroyed hooks change state; the other overrides only null-check their
     * arguments.
     */
    public static final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public final void onActivityCreated(Activity activity, Bundle bundle) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Plain Activity instances are not tracked, so getTopActivity and finishActivity never
            // return or finish them.
            if (activity instanceof FragmentActivity) {
                activityList.add(new WeakReference(activity));
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Iterator.remove drops entries mid-loop without a ConcurrentModificationException;
            // every entry is checked, so both the destroyed activity and references already
            // cleared by the collector are removed.
            Iterator iterator = activityList.iterator();
            Intrinsics.checkNotNullExpressionValue(iterator, "sActivityList.iterator()");
            while(iterator.hasNext()) {
                Object next = iterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "iterator.next()");
                FragmentActivity it = (FragmentActivity)((WeakReference)next).get();
                if (it == null || Intrinsics.areEqual(it, activity)) {
                    iterator.remove();
                }
            }

        }

        @Override
        public final void onActivityPaused(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(bundle, "bundle");
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");
        }
    };

    /**
     * Cached Android ID; set to "default_value" when the system returns nothing usable, and that
     * fallback is kept in memory only.
     */
    public static String androidId = "";
    /**
     * Cached result of getDeviceUuid; it is filled in memory and not written back to the store
     * here.
     */
    public static String deviceUuid = "";

    public static int getVersionCode() {
        BaseKeyValueStore instant = AppStore.INSTANCE;
        return BaseKeyValueStore.getInt(instant, instant.attributionKey);
    }

    /**
     * Resolves in order: cached deviceUuid, stored deviceNoKey, stored deviceUuidKey, then the
     * Android ID. Each candidate passes through trimToNull, so blank or "null" text counts as
     * absent. Example: the store holds " null " under deviceNoKey and "abc" under deviceUuidKey,
     * so the result is "abc".
     */
    public static String getDeviceUuid() {
        String uuid = trimToNull(deviceUuid);
        if (uuid == null) {
            BaseKeyValueStore instant = AppStore.INSTANCE;
            deviceUuid = trimToNull(instant.getString(instant.deviceNoKey));
            if (trimToNull(deviceUuid) == null) {
                deviceUuid = trimToNull(instant.getString(instant.deviceUuidKey));
                if (trimToNull(deviceUuid) == null) {
                    // Reached only when neither stored key yields a value; without a live context
                    // this throws instead of returning.
                    Context context = contextRef != null ? (Context)contextRef.get() : null;
                    if (context != null) {
                        if (trimToNull(androidId) == null) {
                            String key = instant.androidIdKey;
                            androidId = trimToNull(instant.getString(key));
                            if (trimToNull(androidId) == null) {
                                // Reads Settings.Secure ANDROID_ID; a usable value is persisted
                                // under androidIdKey so later processes skip this call.
                                androidId = trimToNull(Settings.Secure.getString(context.getContentResolver(), "android_id"));
                                if (trimToNull(androidId) != null) {
                                    instant.putValue(androidId, key);
                                } else {
                                    androidId = "default_value";
                                }
                            }
                        }

                        android.util.Log.e("tag", "androidid=" + androidId);
                        String id = trimToNull(androidId);
                        if (id == null) {
                            id = "";
                        }

                        deviceUuid = id;
                    } else {
                        throw new NullPointerException("You should initialize UtilsApp first.");
                    }
                }
            }
        }

        android.util.Log.e("tag", "deviceUuid=" + deviceUuid);
        uuid = trimToNull(deviceUuid);
        if (uuid == null) {
            uuid = "";
        }

        return uuid;
    }

    public static FragmentActivity getTopActivity() {
        LinkedList<WeakReference<FragmentActivity>> list = activityList;
        WeakReference<FragmentActivity> reference = list.isEmpty() ? null : list.get(list.size() - 1);

        FragmentActivity activity = reference != null ? reference.get() : null;
        // Throws NullPointerException when no activity is tracked or the newest reference has been
        // cleared.
        Intrinsics.checkNotNull(activity);
        Log.e("activity", activity.getClass().getName());
        return activity;
    }

    /**
     * Returns the installed package's versionName, or null when the package manager does not find
     * the package name; an unset app throws instead.
     */
    public static String getVersionName() {
        String result;
        try {
            Context context = app;
            if (context != null) {
                PackageManager packageManager = context.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "getApp().packageManager");
                Context appContext = app;
                if (appContext != null) {
                    PackageInfo packageInfo = packageManager.getPackageInfo(appContext.getPackageName(), 0);
                    Intrinsics.checkNotNullExpressionValue(packageInfo, "packageManager.getPackag…(getApp().packageName, 0)");
                    result = packageInfo.versionName;
                } else {
                    throw new NullPointerException("You should initialize UtilsApp first.");
                }
            } else {
                throw new NullPointerException("You should initialize UtilsApp first.");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            result = null;
        }
        return result;
    }

    /**
     * Finishes at most one activity: the first tracked entry, in creation order, whose class
     * equals clazz exactly; subclasses do not match. Passing null matches the first cleared
     * reference and stops without finishing anything.
     */
    public static void finishActivity(Class clazz) {
        Iterator<WeakReference<FragmentActivity>> iterator = activityList.iterator();

        while(iterator.hasNext()) {
            WeakReference<FragmentActivity> reference = iterator.next();
            FragmentActivity activity = reference.get();
            if (!Intrinsics.areEqual(activity != null ? activity.getClass() : null, clazz)) {
                continue;
            }
            Activity target = reference.get();
            if (target != null) {
                target.finish();
            }
            break;
        }

    }

    /**
     * Returns the trimmed text. Returns null for null input, for blank input, and for values
     * equal to "null" ignoring case.
     */
    public static String trimToNull(String value) {
        if (value != null) {
            String trimmed = StringsKt.trim((CharSequence) value).toString();
            // Example: "  Null  " trims to "Null", which matches "null" ignoring case, so null is
            // returned; " ab " returns "ab".
            if (trimmed != null && trimmed.length() > 0 && !StringsKt.equals(trimmed, "null", true)) {
                return trimmed;
            }
        }

        return null;
    }
}
