/*
 * Stand-in for Umeng's UMConfigure (com.umeng.commonsdk), which no registry here serves: only
 * getOaid(Context, OnGetOaidListener). There is no OAID service on this device, so it hands the
 * listener the device's ANDROID_ID, or where that is missing a random UUID kept in
 * SharedPreferences, the same on every call.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.util.UUID;

public final class UMConfigure {
    private static final String PREFS = "umeng_oaid";
    private static final String KEY = "device_id";

    private UMConfigure() {
    }

    public static void getOaid(Context context, OnGetOaidListener listener) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            id = prefs.getString(KEY, null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                prefs.edit().putString(KEY, id).apply();
            }
        }
        listener.onGetOaid(id);
    }
}
