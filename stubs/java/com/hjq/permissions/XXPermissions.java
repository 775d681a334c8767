/*
 * Stand-in for XXPermissions (com.hjq.permissions), which no registry here serves: checks real
 * Android permissions with ContextCompat.checkSelfPermission, requests them through the activity's
 * ActivityResultRegistry and opens the app's system settings page. Members: with(Activity),
 * permissions(List), request(OnPermissionCallback), isGrantedPermissions,
 * isDoNotAskAgainPermissions, startPermissionActivity.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.hjq.permissions.permission.base.IPermission;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class XXPermissions {
    /** Remembers which permissions were asked once, so "don't ask again" is told from "never asked". */
    private static final String ASKED_PREFS = "xxpermissions_asked";
    private static final String ASKED_KEY = "asked";
    private static int requestCount;

    private final Activity activity;
    private final List<IPermission> permissions = new ArrayList<>();

    private XXPermissions(Activity activity) {
        this.activity = activity;
    }

    public static XXPermissions with(Activity activity) {
        return new XXPermissions(activity);
    }

    public XXPermissions permissions(List<IPermission> list) {
        permissions.addAll(list);
        return this;
    }

    /**
     * Asks the system for the permissions not granted yet (the activity must be a
     * ComponentActivity) and then calls back with the granted and denied ones; with all granted
     * it calls back at once.
     */
    public void request(OnPermissionCallback callback) {
        Set<String> names = new LinkedHashSet<>();
        for (IPermission permission : permissions) {
            if (!isGranted(activity, permission)) {
                names.add(permission.getRuntimePermissionName());
            }
        }
        if (names.isEmpty()) {
            deliver(callback);
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(ASKED_PREFS, Context.MODE_PRIVATE);
        Set<String> asked = new HashSet<>(prefs.getStringSet(ASKED_KEY, new HashSet<>()));
        asked.addAll(names);
        prefs.edit().putStringSet(ASKED_KEY, asked).apply();
        ComponentActivity host = (ComponentActivity) activity;
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
        launcher.add(host.getActivityResultRegistry().register("XXPermissions#" + (++requestCount),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    deliver(callback);
                }));
        launcher.get(0).launch(names.toArray(new String[0]));
    }

    private void deliver(OnPermissionCallback callback) {
        List<IPermission> granted = new ArrayList<>();
        List<IPermission> denied = new ArrayList<>();
        for (IPermission permission : permissions) {
            (isGranted(activity, permission) ? granted : denied).add(permission);
        }
        callback.onResult(granted, denied);
    }

    public static boolean isGrantedPermissions(Context context, List<IPermission> list) {
        for (IPermission permission : list) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when one of the denied permissions was asked before and the system shows no rationale
     * for it any more, so a new request would not show the system dialog.
     */
    public static boolean isDoNotAskAgainPermissions(Activity activity, List<IPermission> list) {
        Set<String> asked = activity.getSharedPreferences(ASKED_PREFS, Context.MODE_PRIVATE)
                .getStringSet(ASKED_KEY, new HashSet<>());
        for (IPermission permission : list) {
            String name = permission.getRuntimePermissionName();
            if (!isGranted(activity, permission) && asked.contains(name)
                    && !activity.shouldShowRequestPermissionRationale(name)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the system settings page of this app, where the user can grant the permissions. */
    public static void startPermissionActivity(Activity activity, List<IPermission> list) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    private static boolean isGranted(Context context, IPermission permission) {
        String name = permission.getRuntimePermissionName();
        return name == null
                || ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED;
    }
}
