/*
 * Sends a click to a MineFragment static handler chosen by the action code: 0 opens the pay page
 * and 1 opens my works.
 */
package app.mine;

import android.view.View;

import com.ralnevan.miuzhenppbcf.mine.MineFragment;

public final class MineTabClickListener implements View.OnClickListener {
    public final int action;
    public final MineFragment fragment;

    public MineTabClickListener(MineFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                MineFragment.openPayPage(fragment, v);
                return;
            case 1:
                MineFragment.openMyWorks(fragment, v);
                return;
            // Any other code, including unknown ones, opens pentacle management.
            default:
                MineFragment.openPentacleManagement(fragment, v);
        }
    }
}
