/*
 * Handles the same three payment outcomes for MakeIngActivity as MakeIngPaymentListener, with the
 * same effects. Each callback clears the activity's paymentViewModel and then shows a toast.
 * Success also triggers getUserInfo on the view model. An unset paymentViewModel makes every
 * callback throw an UninitializedPropertyAccessException naming the field. Neither listener
 * depends on the other, so either can be passed where a PayCallback is expected.
 */
package com.ralnevan.app.make;

import com.hjq.toast.Toaster;

import app.mine.MineViewModel;
import app.pay.PayCallback;
import com.belnevel.common.base.BaseViewModel;

public final class MakeIngPaymentResultListener implements PayCallback {
    public final MakeIngActivity activity;

    public MakeIngPaymentResultListener(MakeIngActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onSuccess() {
        MineViewModel mineViewModel = this.activity.paymentViewModel;
        if (mineViewModel != null) {
            mineViewModel.clear();
            Toaster.show("支付成功");
            // The field is fetched a second time here, so the user-info reload uses the activity's
            // current view model rather than the local copy.
            BaseViewModel baseViewModel = this.activity.paymentViewModel;
            if (baseViewModel != null) {
                baseViewModel.getUserInfo();
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("paymentViewModel");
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
            // The message is widened to CharSequence so that the fallback and the given text share
            // one variable. A null message becomes the generic failure text, while an empty string
            // is shown as is.
            CharSequence charSequence = errorMessage;
            if (errorMessage == null) {
                charSequence = "支付失败";
            }
            Toaster.show(charSequence);
            return;
        }
        // Reached only when the activity never set paymentViewModel; the throw below is
        // unreachable.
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
