/*
 * Shows a vertical list of works filled with six fixed sample entries. startOperate must run
 * first: it creates the adapter, attaches it with a linear layout manager and replaces the
 * adapter's items. On bind, each row gets its title and tip, an alpha chosen by status, a delete
 * button routed through DeleteClickListener and a details area that opens DetailsWorkActivity. The
 * adapter's public items list is the shared state: the delete action removes from it directly and
 * getItemCount reads its size.
 */
package com.ralnevan.miuzhenppbcf.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevel.common.base.BaseFragment;
import com.ralnevan.app.R;
import com.ralnevan.miuzhenppbcf.activity.DetailsWorkActivity;
import com.ralnevan.miuzhenppbcf.databinding.FragmentWorksBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import listener.DeleteClickListener;

import app.display.ViewUtilsKt;

import app.mine.MineViewModel;

public final class WorksFragment extends BaseFragment<FragmentWorksBinding, MineViewModel> {

    /**
     * Null until startOperate runs.
     */
    private WorkAdapter adapter;

    @Override
    public void clickListener() {
    }

    @Override
    public void observeViewModel() {
    }

    @Override
    public void startOperate() {
        adapter = new WorkAdapter();
        RecyclerView recyclerView = getMBinding().recyclerView;
        // Vertical and not reversed, so items show top to bottom in list order.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        List<WorkItem> works = CollectionsKt.listOf(new WorkItem[]{
                new WorkItem("作品生成中...", "预计还需1-3分钟，请稍后查看", WorkStatus.GENERATING),
                new WorkItem("生成成功", "仅保留7天，请尽快下载至相册", WorkStatus.SUCCESS),
                new WorkItem("生成失败", "素材生成失败，可重新拍同款", WorkStatus.FAILED),
                new WorkItem("生成成功", "仅保留7天，请尽快下载至相册", WorkStatus.SUCCESS),
                new WorkItem("作品生成中...", "您可退出后在我的作品中查看", WorkStatus.GENERATING),
                new WorkItem("生成失败", "灵感点已返还，可重新制作", WorkStatus.FAILED)
        });

        // Clearing before adding keeps a repeated startOperate from doubling the rows;
        // notifyDataSetChanged fits because the whole list is replaced.
        adapter.items.clear();
        adapter.items.addAll(works);
        adapter.notifyDataSetChanged();
    }

    @Override
    public Class<MineViewModel> getViewModelClass() {
        return MineViewModel.class;
    }

    /**
     * Converts dp to pixels by screen density, truncating toward zero: 10 dp at density 2.75 gives
     * 27.5, returned as 27.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public final class WorkAdapter extends RecyclerView.Adapter<WorkAdapter.WorkViewHolder> {

        /**
         * Backing data for the adapter; any code changing it must send the matching notify call,
         * as DeleteWorkAction does.
         */
        public final ArrayList<WorkItem> items = new ArrayList<>();

        @Override
        public WorkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_white_noise, parent, false);
            return new WorkViewHolder(view);
        }

        @Override
        public void onBindViewHolder(WorkViewHolder holder, int position) {
            final WorkItem work = items.get(position);
            holder.typeText.setText(work.title);
            holder.tipText.setText(work.tip);

            float alpha;
            // Status sets the row's opacity: GENERATING 0.82, SUCCESS fully opaque, FAILED and any
            // other value 0.62.
            switch (work.status) {
                case GENERATING:
                    alpha = 0.82f;
                    break;
                case SUCCESS:
                    alpha = 1f;
                    break;
                case FAILED:
                default:
                    alpha = 0.62f;
                    break;
            }
            holder.detailsLayout.setAlpha(alpha);

            // The delete listener gets the holder rather than the position, so the row is looked
            // up at click time. The details row opens the work details page.
            ViewUtilsKt.setOnFastClickListener(new DeleteClickListener(WorksFragment.this, holder, this), holder.deleteButton);
            // Every row opens the same details screen; no item data is put in the Intent.
            ViewUtilsKt.setOnFastClickListener(v -> startActivity(new Intent(requireContext(), DetailsWorkActivity.class)), holder.detailsLayout);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Looks up the four child views once per inflated row so later binds reuse them.
         */
        public final class WorkViewHolder extends RecyclerView.ViewHolder {
            public final ImageButton deleteButton;
            public final ConstraintLayout detailsLayout;
            public final TextView typeText;
            public final TextView tipText;

            public WorkViewHolder(View itemView) {
                super(itemView);
                deleteButton = itemView.findViewById(R.id.ibDelete);
                detailsLayout = itemView.findViewById(R.id.conDetails);
                typeText = itemView.findViewById(R.id.tvWorkType);
                tipText = itemView.findViewById(R.id.tvWorkTip);
            }
        }
    }

    /** 作品生成状态。 */
    public enum WorkStatus {
        GENERATING,
        SUCCESS,
        FAILED
    }

    /**
     * Immutable value object; two items are equal when title, tip and status all match.
     */
    public static final class WorkItem {
        public final String title;
        public final String tip;
        public final WorkStatus status;

        public WorkItem(String title, String tip, WorkStatus status) {
            this.title = title;
            this.tip = tip;
            this.status = status;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof WorkItem)) {
                return false;
            }
            WorkItem other = (WorkItem) o;
            return Objects.equals(title, other.title)
                    && Objects.equals(tip, other.tip)
                    && status == other.status;
        }

        @Override
        public int hashCode() {
            // Folds title and tip hashes with factor 31 and adds the status ordinal; title and tip
            // must be non-null here since hashCode is called on them directly.
            int result = title.hashCode() * 31;
            result = (result + tip.hashCode()) * 31;
            return result + status.ordinal();
        }

        @Override
        public String toString() {
            return "MockWork(title=" + title + ", tip=" + tip + ", status=" + status + ")";
        }
    }
}
