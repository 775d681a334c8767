/*
 * Passes each WeChat payment Intent, both at creation and when it arrives again, to
 * WeChatPay.handleIntent together with this activity.
 */
package com.ralnevan.miuzhenppbcf.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.pay.WeChatPay;

import kotlin.Unit;

public final class WXPayEntryActivity extends Activity {
    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        setRequestedOrientation(1);
        super.onCreate(bundle);
        Intent intent = getIntent();
        WeChatPay.handleIntent(this, intent);
    }

    @Override // android.app.Activity
    public void onNewIntent(Intent intent) {
        Unit unit;
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null) {
            WeChatPay.handleIntent(this, intent);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // Here the activity finishes only when the redelivered Intent is null. Otherwise closing
        // is left to WeChatPay.handleIntent.
        if (unit == null) {
            finish();
        }
    }
}
