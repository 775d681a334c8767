/*
 * Sends a click to one of three MineFragment static handlers, chosen by the action code fixed at
 * construction: 0 goes to login and 1 to the image tab.
 */
package app.mine;

import android.view.View;

import com.ralnevan.miuzhenppbcf.mine.MineFragment;

public final class MineClickListener implements View.OnClickListener {
    public final int action;
    public final MineFragment fragment;

    public MineClickListener(MineFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                MineFragment.onLoginClick(fragment, v);
                return;
            case 1:
                MineFragment.onImageTabClick(fragment, v);
                return;
            // Any code other than 0 or 1 opens settings, so an unknown code still acts.
            default:
                MineFragment.openSettings(fragment, v);
        }
    }
}
