/*
 * Routes clicks from several unrelated screens through one listener class: kind, fixed at
 * construction, picks a branch, and that branch casts owner and payload to the types it expects
 * before acting. If owner or payload doesn't match the casts for its kind, the listener fails with
 * ClassCastException only when clicked, not when built. Kind 0 is created by ViewUtilsKt and
 * shares its static lastClickTime to throttle clicks. The other kinds forward to a snackbar, an
 * activity or an adapter callback.
 */
package app.display;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belnevel.common.bean.CardBean;
import com.belnevel.common.bean.CustomerWorkBean;
import com.belnevel.common.bean.DiscoverPopBean;
import com.google.android.material.snackbar.Snackbar;
import app.dialog.DiscoverPopDialog;
import com.ralnevan.miuzhenppbcf.activity.MyWorksActivity;
import com.ralnevan.app.make.MakeIngActivity;
import com.ralnevan.app.pay.SelectABankCardActivity;

public final class TaggedClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object payload;

    public TaggedClickListener(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        // Starts true so that only a passing time check lets the wrapped listener run.
        boolean tooSoon = true;
        switch (this.kind) {
            case 0:
                View targetView = (View) this.owner;
                View.OnClickListener onClickListener = (View.OnClickListener) this.payload;
                // ignore clicks that come within 500 ms of the last accepted one
                if (System.currentTimeMillis() - ViewUtilsKt.lastClickTime >= 500) {
                    // lastClickTime starts at 0, so the first click passes, and the value is
                    // shared by every view set up this way. Example: saved 1000, a click at 1400
                    // is dropped and leaves 1000; a click at 1500 passes and saves about 1500.
                    ViewUtilsKt.lastClickTime = System.currentTimeMillis();
                    tooSoon = false;
                }
                if (!tooSoon) {
                    // The wrapped listener receives the view stored as owner, not the view
                    // argument.
                    onClickListener.onClick(targetView);
                    return;
                }
                return;
            case 1:
                Snackbar snackbar = (Snackbar) this.owner;
                View.OnClickListener actionListener = (View.OnClickListener) this.payload;
                // The caller's action runs before the snackbar closes.
                actionListener.onClick(view);
                // dispatchDismiss is protected; dismiss() closes the snackbar from here.
                snackbar.dismiss();
                return;
            case 2:
                MyWorksActivity myWorksActivity = (MyWorksActivity) this.owner;
                CustomerWorkBean customerWorkBean = (CustomerWorkBean) this.payload;
                // The intent is built from the clicked work bean, and the list activity opens it.
                myWorksActivity.startActivity(MakeIngActivity.Companion.createIntent(myWorksActivity, customerWorkBean));
                return;
            case 3:
                DiscoverPopDialog.PopAdapter popAdapter = (DiscoverPopDialog.PopAdapter) this.owner;
                DiscoverPopBean discoverPopBean = (DiscoverPopBean) this.payload;
                // Both adapter kinds hand the bound item to the adapter's item-click callback
                // rather than acting on it here.
                popAdapter.onItemClick.invoke(discoverPopBean);
                return;
            case 4:
                SelectABankCardActivity.BankCardAdapter bankCardAdapter = (SelectABankCardActivity.BankCardAdapter) this.owner;
                CardBean cardBean = (CardBean) this.payload;
                bankCardAdapter.getOnItemClick().invoke(cardBean);
                return;
            default:
                // Any kind other than 0 to 4 lands here, so payload must be a banner ViewHolder. The
                // banner library keeps its own item listener on the holder's view; that runs it.
                ((RecyclerView.ViewHolder) this.payload).itemView.performClick();
                return;
        }
    }
}
