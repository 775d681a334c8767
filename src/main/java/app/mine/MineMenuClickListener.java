/*
 * Click listener that sends action 0 to the fragment's video tab handler and every other action
 * code to the contact-service handler.
 */
package app.mine;

import android.view.View;

import com.ralnevan.miuzhenppbcf.mine.MineFragment;

/**
 * One class serves both menu entries, and the constructor's action code picks which.
 */
public final class MineMenuClickListener implements View.OnClickListener {
    public final int action;
    public final MineFragment fragment;

    public MineMenuClickListener(MineFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                MineFragment.onVideoTabClick(fragment, v);
                return;
            default:
                MineFragment.onContactServiceClick(fragment, v);
        }
    }
}
