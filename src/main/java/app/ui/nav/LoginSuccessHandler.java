/*
 * Runs after a successful login: it may open the main screen, then finishes every still-live
 * activity recorded in the shared trackedActivities list. Weak references let collected activities
 * drop out of the list instead of being kept alive.
 */
package app.ui.nav;


import android.app.Activity;
import android.content.Intent;

import com.belnevel.common.base.BaseMvvmActivity;
import com.ralnevan.app.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class LoginSuccessHandler {

    /**
     * Static, so one list is shared process-wide; each handleLoginSuccess call empties it.
     */
    public static final ArrayList<WeakReference<Activity>> trackedActivities = new ArrayList<>();

    public static void handleLoginSuccess(BaseMvvmActivity baseMvvmActivity) {
        Intent launchIntent = baseMvvmActivity.getIntent();
        String destination;
        if (launchIntent != null) {
            destination = launchIntent.getStringExtra("extra_login_success_destination");
        } else {
            destination = null;
        }
        // A missing intent or extra leaves destination null, so only the exact "discover_home"
        // value opens MainActivity.
        if (destination != null && destination.equals("discover_home")) {
            Intent intent = new Intent(baseMvvmActivity, MainActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP | FLAG_ACTIVITY_SINGLE_TOP
            intent.addFlags(603979776);
            intent.putExtra("extra_initial_tab", 0);
            baseMvvmActivity.startActivity(intent);
        }
        // collect the tracked activities that are still alive, then finish them
        ArrayList<Activity> liveActivities = new ArrayList<>();
        for (WeakReference<Activity> reference : trackedActivities) {
            Activity tracked = reference.get();
            if (tracked != null) {
                liveActivities.add(tracked);
            }
        }
        // distinct() keeps one entry per activity, and the list is cleared before any finish()
        // runs.
        Iterable iterable = CollectionsKt.distinct(liveActivities);
        trackedActivities.clear();
        for (Activity tracked : (Iterable<Activity>) iterable) {
            if (!tracked.isFinishing()) {
                tracked.finish();
            }
        }
    }
}
