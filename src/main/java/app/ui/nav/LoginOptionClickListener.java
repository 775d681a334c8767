/*
 * Sends a click to one of two static LoginActivity option handlers, passing the stored activity
 * and the clicked view.
 */
package app.ui.nav;

import android.view.View;

import com.ralnevan.miuzhenppbcf.login.LoginActivity;

public final class LoginOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginOptionClickListener(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 picks the primary handler; every other value, negatives included, picks the
        // secondary one.
        if (this.kind != 0) {
            LoginActivity.onSecondaryOptionClick(this.activity, view);
        } else {
            LoginActivity.onPrimaryOptionClick(this.activity, view);
        }
    }
}
