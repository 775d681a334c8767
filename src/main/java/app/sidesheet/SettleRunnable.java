/*
 * Runnable that, when run, reads the sheet's view from the behavior's o reference and, if it is
 * still there, calls t with that view, the stored state and false.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {
    public final SideSheetBehavior<?> sheet;
    public final int state;

    public SettleRunnable(SideSheetBehavior<?> sideSheetBehavior, int state) {
        this.sheet = sideSheetBehavior;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        View view = (View) this.sheet.o.get();
        // The reference yields null once cleared, and then nothing happens.
        if (view != null) {
            this.sheet.t(view, this.state, false);
        }
    }
}
