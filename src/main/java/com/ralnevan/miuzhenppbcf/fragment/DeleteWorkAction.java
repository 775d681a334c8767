/*
 * Removes the row bound to one view holder from a WorksFragment.WorkAdapter when called as a
 * no-argument Kotlin function, then notifies the adapter so the removal animates and the rows that
 * follow rebind.
 */
package com.ralnevan.miuzhenppbcf.fragment;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * 删除具体条目时执行动画与数据同步。
 */
public final class DeleteWorkAction extends Lambda implements Function0 {
    public final WorksFragment.WorkAdapter.WorkViewHolder holder;
    public final WorksFragment.WorkAdapter adapter;

    public DeleteWorkAction(WorksFragment.WorkAdapter.WorkViewHolder holder, WorksFragment.WorkAdapter adapter) {
        super(0);
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public Object invoke() {
        // The position is read when the action runs, not when the listener was made, so earlier
        // deletions are accounted for; NO_POSITION (holder no longer bound) makes this a no-op.
        int position = holder.getBindingAdapterPosition();
        if (position != RecyclerView.NO_POSITION) {
            adapter.items.remove(position);
            adapter.notifyItemRemoved(position);
            // Rebinds the rows from the removed position onward so their contents match the
            // shifted list.
            adapter.notifyItemRangeChanged(position, adapter.items.size());
        }
        return Unit.INSTANCE;
    }
}
