/*
 * Handles a tap on one row of the pentacle adapter: it moves the adapter's single selected
 * position to the tapped row, redraws the old and new rows, then passes the row's bean to the
 * adapter's onItemClick callback.
 */
package app.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterItemClickListener implements View.OnClickListener {
    public final StarCoinDepositDialog.PentacleAdapter adapter;
    public final int position;
    public final StarCoinDepositDialog.PentacleBean item;

    public AdapterItemClickListener(StarCoinDepositDialog.PentacleAdapter pentacleAdapter, int position, StarCoinDepositDialog.PentacleBean pentacleBean) {
        this.adapter = pentacleAdapter;
        this.position = position;
        this.item = pentacleBean;
    }

    @Override
    public void onClick(View view) {
        StarCoinDepositDialog.PentacleAdapter pentacleAdapter = adapter;
        int clickedPosition = this.position;
        StarCoinDepositDialog.PentacleBean pentacleBean = this.item;
        Intrinsics.checkNotNullParameter(pentacleAdapter, "this$0");
        Intrinsics.checkNotNullParameter(pentacleBean, "$item");
        int previousPosition = pentacleAdapter.selectedPosition;
        pentacleAdapter.selectedPosition = clickedPosition;
        // The old position is notified after selectedPosition changes, so that row rebinds against
        // the new selection; tapping the already selected row simply notifies it twice.
        pentacleAdapter.notifyItemChanged(previousPosition);
        pentacleAdapter.notifyItemChanged(pentacleAdapter.selectedPosition);
        pentacleAdapter.onItemClick.invoke(pentacleBean);
    }
}
