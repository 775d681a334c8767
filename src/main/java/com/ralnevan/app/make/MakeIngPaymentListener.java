/*
 * Reports the outcome of a payment started from MakeIngActivity. Each of the three callbacks first
 * clears the activity's paymentViewModel and shows a toast. Only onSuccess then asks the view
 * model to reload user info. Each callback reads paymentViewModel from the activity when it runs,
 * so the activity must set it before any callback fires. If it is unset, an
 * UninitializedPropertyAccessException naming the property is thrown.
 */
package com.ralnevan.app.make;

import com.hjq.toast.Toaster;

import app.mine.MineViewModel;
import app.pay.PayCallback;
import com.belnevel.common.base.BaseViewModel;

public final class MakeIngPaymentListener implements PayCallback {
    public final MakeIngActivity activity;

    public MakeIngPaymentListener(MakeIngActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onSuccess() {
        MineViewModel mineViewModel = this.activity.paymentViewModel;
        if (mineViewModel != null) {
            mineViewModel.clear();
            Toaster.show("支付成功");
            // The field is read again instead of reusing mineViewModel, so getUserInfo runs on
            // whatever instance the activity holds after clear and the toast.
            BaseViewModel baseViewModel = this.activity.paymentViewModel;
            if (baseViewModel != null) {
                baseViewModel.getUserInfo();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
                // This throw is never reached, because the call above always throws; it only ends
                // the branch.
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
            throw null;
        }
    }

    @Override
    public final void onError(String errorMessage) {
        MineViewModel mineViewModel = this.activity.paymentViewModel;
        if (mineViewModel != null) {
            mineViewModel.clear();
            // A null message falls back to the default failure text, so onError(null) shows the
            // default while onError("timeout") shows timeout.
            Toaster.show(errorMessage != null ? errorMessage : "支付失败");
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
        throw null;
    }

    @Override
    public final void onCancel() {
        MineViewModel mineViewModel = this.activity.paymentViewModel;
        if (mineViewModel != null) {
            mineViewModel.clear();
            Toaster.show("已取消支付");
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
        throw null;
    }
}
