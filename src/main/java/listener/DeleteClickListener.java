package listener;

import android.view.View;

import com.ralnevan.miuzhenppbcf.fragment.DeleteWorkAction;
import com.ralnevan.miuzhenppbcf.fragment.WorksFragment;

import app.dialog.WhiteBottomGeneralDialog;

/**
 * Delete button of a WorksFragment row: asks first, and the confirm button removes the row
 * (DeleteWorkAction, which reads the row's position at that time).
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final WorksFragment fragment;
    public final WorksFragment.WorkAdapter.WorkViewHolder holder;
    public final WorksFragment.WorkAdapter adapter;

    public DeleteClickListener(WorksFragment fragment, WorksFragment.WorkAdapter.WorkViewHolder holder, WorksFragment.WorkAdapter adapter) {
        this.fragment = fragment;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        WhiteBottomGeneralDialog.WhiteBottomGeneralDialogLauncher.show(fragment.requireActivity(), "确定删除该作品吗？", "取消", "确认",
                new DeleteWorkAction(holder, adapter), 0);
    }
}
