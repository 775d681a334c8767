/*
 * Privacy-dialog listener for the WeChat login screen: when the dialog calls onStart, it ticks the
 * agreement box if it isn't ticked, redraws the tick, then starts WeChat login, while onAgree does
 * nothing.
 */
package com.ralnevan.miuzhenppbcf.login;

import app.dialog.PrivacyListener;

public final class AuthStartCallback implements PrivacyListener {
    public final WeChatLoginActivity activity;

    public AuthStartCallback(final WeChatLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAgree() {
    }

    @Override
    public final void onStart() {
        if (activity.select) {
            activity.startWeChatLogin();
            return;
        }
        activity.select = true;
        activity.setSelect();
        activity.startWeChatLogin();
    }
}
