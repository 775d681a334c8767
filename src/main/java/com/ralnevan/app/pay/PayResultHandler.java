/*
 * Maps each PayCallback outcome to a reaction on a PayActivity, calling the view model's
 * onPayFinished first in all three cases. Success opens the success dialog with a
 * CloseOnPaySuccess close action, an error opens the failure dialog without using the message, and
 * a cancel only shows a toast.
 */
package com.ralnevan.app.pay;

import com.hjq.toast.Toaster;

import app.pay.PayCallback;

public final class PayResultHandler implements PayCallback {
    public final PayActivity activity;

    public PayResultHandler(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess() {
        this.activity.getViewModel().onPayFinished();
        this.activity.showPaySuccessDialog(new CloseOnPaySuccess(this.activity));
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
