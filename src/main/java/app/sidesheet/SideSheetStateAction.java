/*
 * Action that moves a SideSheetBehavior to one fixed state when performed, with SettleRunnable
 * doing the move once a sheet view exists. perform rejects states 1 and 2, then either runs the
 * settle at once, posts it to the sheet view, or, with no view yet, hands the state to the
 * behavior's s method. Every path that does not throw returns true.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import zaldatec.d0_2;
import zaldatec.o0_2;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

import k0.j_2;

public final class SideSheetStateAction implements j_2 {
    public final SideSheetBehavior<?> sheet;
    public final int state;

    public SideSheetStateAction(SideSheetBehavior<?> sideSheetBehavior, int state) {
        this.sheet = sideSheetBehavior;
        this.state = state;
    }

    @Override // k0.j_2
    public final boolean perform(View view, j_2.a_2 arguments) {
        SideSheetBehavior<?> sideSheetBehavior = this.sheet;
        int state = this.state;
        // For example state 1 throws with the message "STATE_DRAGGING should not be set
        // externally."
        if (state == 1 || state == 2) {
            throw new IllegalArgumentException(q.f_2.a(new StringBuilder("STATE_"), state == 1 ? "DRAGGING" : "SETTLING", " should not be set externally."));
        }
        Reference<?> reference = sideSheetBehavior.o;
        if (reference != null && reference.get() != null) {
            View sheetView = (View) sideSheetBehavior.o.get();
            SettleRunnable settleRunnable = new SettleRunnable(sideSheetBehavior, state);
            ViewParent parent = sheetView.getParent();
            // Settle after the pending layout pass when the parent has one queued
            boolean postAfterLayout = false;
            if (parent != null && parent.isLayoutRequested()) {
                WeakHashMap<View, o0_2> weakHashMap = d0_2.a;
                // Both conditions are needed; if either fails, the settle runs synchronously
                // below.
                if (d0_2.g_2.b(sheetView)) {
                    postAfterLayout = true;
                }
            }
            if (postAfterLayout) {
                sheetView.post(settleRunnable);
                return true;
            }
            settleRunnable.run();
            return true;
        }
        // No reference, or a cleared one, so the state goes to s instead of through a settle.
        sideSheetBehavior.s(state);
        return true;
    }
}
