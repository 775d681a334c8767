/*
 * Turns each PayCallback outcome into a reaction on a PayActivity, with the view model's
 * onPayFinished called first in all three cases. Success shows the success dialog carrying a
 * CloseAfterPay action, an error shows the failure dialog and ignores the message, and a cancel
 * only shows a toast.
 */
package com.ralnevan.app.pay;

import com.hjq.toast.Toaster;

import app.pay.PayCallback;

public final class PayResultNotifier implements PayCallback {
    public final PayActivity activity;

    public PayResultNotifier(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        this.activity.getViewModel().onPayFinished();
        this.activity.showPaySuccessDialog(new CloseAfterPay(this.activity));
    }

    @Override
    public final void onError(String message) {
        this.activity.getViewModel().onPayFinished();
        this.activity.showPaymentFailedDialog();
    }

    @Override
    public final void onCancel() {
        this.activity.getViewModel().onPayFinished();
        Toaster.show("已取消支付");
    }
}
