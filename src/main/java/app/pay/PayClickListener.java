/*
 * Routes a click to PayActivity: action 0 calls onBackClick and every other value calls
 * onNextClick, each given the activity and the clicked view.
 */
package app.pay;

import android.view.View;

import com.ralnevan.app.pay.PayActivity;

public final class PayClickListener implements View.OnClickListener {
    public final int action;
    public final PayActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action){
            case 0:
                PayActivity.onBackClick(this.activity, view);
                break;
            default:
                PayActivity.onNextClick(this.activity, view);
                break;
        }
    }

    public PayClickListener(PayActivity payActivity, int action) {
        this.action = action;
        this.activity = payActivity;
    }
}
