/*
 * Sends a click to one of three static LoginActivity handlers, chosen by the kind fixed at
 * construction; each handler gets the stored activity and the clicked view.
 */
package app.ui.nav;

import android.view.View;

import com.ralnevan.miuzhenppbcf.login.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int kind) {
        this.kind = kind;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        LoginActivity loginActivity = this.activity;
        switch (kind) {
            case 0:
                LoginActivity.onPrimaryLoginClick(loginActivity, view);
                return;
            case 1:
                LoginActivity.onSecondaryLoginClick(loginActivity, view);
                return;
            // Any kind other than 0 and 1, negatives included, reaches the tertiary handler, so no
            // value is rejected.
            default:
                LoginActivity.onTertiaryLoginClick(loginActivity, view);
                return;
        }
    }
}
