/*
 * Sends a click to one of two static WeChatLoginActivity handlers, passing the stored activity and
 * the clicked view.
 */
package app.ui.nav;

import android.view.View;

import com.ralnevan.miuzhenppbcf.login.WeChatLoginActivity;

public final class WeChatLoginClickListener implements View.OnClickListener {
    public final int kind;
    public final WeChatLoginActivity activity;

    public WeChatLoginClickListener(WeChatLoginActivity weChatLoginActivity, int kind) {
        this.kind = kind;
        this.activity = weChatLoginActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 picks the primary handler; every other value, negatives included, picks the
        // secondary one.
        if (this.kind != 0) {
            WeChatLoginActivity.onSecondaryWeChatClick(this.activity, view);
        } else {
            WeChatLoginActivity.onPrimaryWeChatClick(this.activity, view);
        }
    }
}
