/*
 * Forwards a dialog's cancel callback to the held activity's onLoadingDialogCanceled, so the
 * activity can react when its loading dialog is cancelled.
 */
package com.belnevel.common.base;

import android.content.DialogInterface;

public final class LoadingDialogCancelListener implements DialogInterface.OnCancelListener {
    public final BaseMvvmActivity activity;

    public LoadingDialogCancelListener(BaseMvvmActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        activity.onLoadingDialogCanceled();
    }
}
