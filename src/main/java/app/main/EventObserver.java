/*
 * Adapts six LiveData callbacks to one Observer class. The id given at construction picks which
 * static handler receives the target object and the new value. Each case casts the target and the
 * value to the types its handler expects, so a mismatched pair fails with ClassCastException when
 * a value arrives.
 */
package app.main;

import androidx.lifecycle.Observer;

import com.belnevel.common.event.MainEvent;
import com.belnevel.common.event.PayNewEvent;
import com.belnevel.common.event.UserEvent;
import com.ralnevan.app.MainActivity;
import com.ralnevan.miuzhenppbcf.activity.SettingsActivity;
import com.ralnevan.miuzhenppbcf.login.WeChatLoginActivity;
import com.ralnevan.miuzhenppbcf.mine.MineFragment;
import com.ralnevan.app.pay.PayActivity;
import com.ralnevan.app.pay.SelectABankCardActivity;
import app.polling.WorkStatus;

public final class EventObserver implements Observer {

    /**
     * Values 0 to 4 select a named case, and any other value falls to the bank-card handler.
     */
    public final int id;
    public final Object target;

    public EventObserver(int n, Object object) {
        this.id = n;
        this.target = object;
    }

    @Override
    public final void onChanged(Object t) {
        int n = this.id;
        Object object = this.target;
        switch (n) {
            case 0: {
                MainActivity.onMainEvent((MainActivity)object, (MainEvent)t);
                break;
            }
            case 1: {
                SettingsActivity.onUserEvent((SettingsActivity)object, (UserEvent)t);
                break;
            }
            case 2: {
                // The value is passed on uncast here, so a value of any type reaches this handler.
                WeChatLoginActivity.onWeChatAuthFailed((WeChatLoginActivity)object, t);
                break;
            }
            case 3: {
                MineFragment.onTaskEvent((MineFragment)object, (WorkStatus)t);
                break;
            }
            case 4: {
                PayActivity.onPayEventReceived((PayActivity)object, (PayNewEvent)t);
                break;
            }
            default: {
                SelectABankCardActivity.onPayNewEvent((SelectABankCardActivity)object, (PayNewEvent)t);
            }
        }
    }
}
