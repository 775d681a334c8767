package com.ralnevan.miuzhenppbcf.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevel.common.base.BaseFragment;
import com.belnevel.common.bean.PointRecordBean;
import com.ralnevan.miuzhenppbcf.databinding.FragmentStarCoinsBinding;
import com.ralnevan.miuzhenppbcf.databinding.ItemStarCoinLimitBinding;
import com.ralnevan.miuzhenppbcf.model.StarCoinsViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 灵感点明细：一个变动类型的积分记录（null 为全部，1 获取，2 消耗），由 PentacleManagementActivity
 * 的分页承载。
 */
public final class StarCoinsFragment extends BaseFragment<FragmentStarCoinsBinding, StarCoinsViewModel> {
    private static final String ARG_CHANGE_TYPE = "arg_change_type";

    private final RecordAdapter adapter = new RecordAdapter();

    /**
     * A null changeType lists every record.
     */
    public static StarCoinsFragment newInstance(Integer changeType) {
        StarCoinsFragment fragment = new StarCoinsFragment();
        Bundle args = new Bundle();
        if (changeType != null) {
            args.putInt(ARG_CHANGE_TYPE, changeType);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Class<StarCoinsViewModel> getViewModelClass() {
        return StarCoinsViewModel.class;
    }

    @Override
    public void startOperate() {
        RecyclerView recyclerView = getMBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        Bundle args = requireArguments();
        getViewModel().getPointRecords(args.containsKey(ARG_CHANGE_TYPE) ? Integer.valueOf(args.getInt(ARG_CHANGE_TYPE)) : null);
    }

    @Override
    public void onDestroyView() {
        getMBinding().recyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void observeViewModel() {
        // Observed per view, because the pager destroys and recreates the views of distant pages.
        getViewModel().getPointRecordLiveData().observe(getViewLifecycleOwner(), records -> {
            adapter.items.clear();
            adapter.items.addAll(records);
            adapter.notifyDataSetChanged();
            boolean empty = records.isEmpty();
            getMBinding().recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
            getMBinding().noDataShow.setVisibility(empty ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Whole values drop the fraction: 12.0 shows as "12", 12.5 as "12.5", null as "0".
     */
    static String formatPoints(Double value) {
        if (value == null) {
            return "0";
        }
        return value % 1.0 == 0.0 ? String.valueOf(value.longValue()) : String.valueOf(value);
    }

    public static final class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.RecordViewHolder> {
        public final List<PointRecordBean> items = new ArrayList<>();

        @NonNull
        @Override
        public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecordViewHolder(ItemStarCoinLimitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecordViewHolder holder, int position) {
            PointRecordBean record = items.get(position);
            ItemStarCoinLimitBinding binding = holder.binding;
            binding.tvTitle.setText(record.getDisplayText() == null ? "" : record.getDisplayText());
            binding.tvTime.setText(record.getCreateTime() == null ? "" : record.getCreateTime());
            // The amount comes unsigned; change type 2 (spending) shows it as taken off.
            Integer changeType = record.getChangeType();
            String sign = changeType != null && changeType == 2 ? "-" : "+";
            binding.tvAmount.setText(sign + formatPoints(record.getAmount() == null ? null : Math.abs(record.getAmount())));
            binding.tvBalance.setText("余额 " + formatPoints(record.getAfterBalance()));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public static final class RecordViewHolder extends RecyclerView.ViewHolder {
            public final ItemStarCoinLimitBinding binding;

            public RecordViewHolder(ItemStarCoinLimitBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
