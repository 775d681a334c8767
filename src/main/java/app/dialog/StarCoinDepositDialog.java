package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnevel.common.base.BaseDialogFragment;
import com.belnevel.common.bean.DictionaryEntry;
import com.hjq.toast.Toaster;
import com.ralnevan.app.R;
import com.ralnevan.miuzhenppbcf.databinding.DialogStarCoinDepositBinding;
import com.ralnevan.miuzhenppbcf.databinding.ItemPentacleBinding;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import app.click.ClickHandler;
import app.click.ViewClickDispatcher;
import dictionary.cache.DictionaryCache;
import kotlin.text.StringsKt;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Bottom sheet for choosing a coin tier. Tiers come from the "point_price" dictionary list, sorted
 * by coin amount, with the first one preselected.
 */
public final class StarCoinDepositDialog extends BaseDialogFragment {
    public static final int DEFAULT_VALUE = 0;
    public DialogStarCoinDepositBinding binding;
    public PentacleAdapter adapter;
    public Function1<? super PentacleBean, Unit> onSelect;
    public PentacleBean selectedBean;
    /**
     * Read only in onCreateView, so it must be set before the view is created. Later changes do
     * not refresh the tip.
     */
    public int balance;

    /**
     * The price already carries its "¥" sign, so a tier priced 6 reads "¥6 充值".
     */
    public final void updateTitle(PentacleBean bottom) {
        binding.textView3.setText(bottom.price + " 充值");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int agreementVisibility = 0;
        DialogStarCoinDepositBinding inflated = DialogStarCoinDepositBinding.inflate(inflater, container, false);
        binding = inflated;
        inflated.tvBalanceTip.setText("(剩余: " + balance + ")");
        adapter = new PentacleAdapter(new ArrayList<>(), new PentacleSelectHandler(this));
        RecyclerView recyclerView = binding.recyclerView;
        // Orientation 0 is horizontal, so the tiers scroll sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        recyclerView.setAdapter(adapter);
        // The padding is in raw pixels. With clipping off, the first and last tiles scroll into
        // the padding instead of being cut.
        recyclerView.setClipToPadding(false);
        recyclerView.setPadding(20, 0, 20, 0);
        binding.textView3.setOnClickListener(new ViewClickDispatcher(15, this));
        binding.ivClose.setOnClickListener(new ClickHandler(11, this));
        List pointPrices = (List) DictionaryCache.entriesByType.get("point_price");
        // A missing list is treated as empty, which ends in the empty-tier toast below.
        Iterable priceEntries = pointPrices == null ? EmptyList.INSTANCE : pointPrices;
        ArrayList beans = new ArrayList<>();
        for (DictionaryEntry entry : (Iterable<DictionaryEntry>) priceEntries) {
            Long id = entry.getId();
            PentacleBean pentacleBean;
            // Entries without an id are dropped. The id is kept as dictId.
            if (id != null) {
                long dictId = id;
                // The coin amount is the digits of the description, the price the digits of the value
                String description = entry.getDescription();
                StringBuilder coinDigits = new StringBuilder();
                int descriptionLength = description.length();
                for (int index = 0; index < descriptionLength; index++) {
                    char ch = description.charAt(index);
                    if (Character.isDigit(ch)) {
                        coinDigits.append(ch);
                    }
                }
                // Any character for which Character.isDigit is true counts, so a description of
                // "100 coins" gives coin 100.
                Integer coin = StringsKt.toIntOrNull(coinDigits.toString());
                String value = entry.getValue();
                StringBuilder priceDigits = new StringBuilder();
                int valueLength = value.length();
                for (int index = 0; index < valueLength; index++) {
                    char ch = value.charAt(index);
                    if (Character.isDigit(ch)) {
                        priceDigits.append(ch);
                    }
                }
                Integer price = StringsKt.toIntOrNull(priceDigits.toString());
                // A tier is kept only when both parts parse. Otherwise the entry is skipped
                // without notice.
                if (coin != null && price != null) {
                    pentacleBean = new PentacleBean(coin, dictId, "¥" + price);
                } else {
                    pentacleBean = null;
                }
            } else {
                pentacleBean = null;
            }
            if (pentacleBean != null) {
                beans.add(pentacleBean);
            }
        }
        // The smallest coin amount comes first.
        List sortedBeans = CollectionsKt.toMutableList((Collection) CollectionsKt.sortedWith(beans, new CoinComparator<>()));
        // With no tiers the dialog is dismissed, but this method still runs to the end and returns
        // the view.
        if (sortedBeans.isEmpty()) {
            Toaster.show("灵感点充值档位为空");
            dismiss();
        } else {
            PentacleAdapter pentacleAdapter = adapter;
            // The adapter shares this list, so it is refilled in place and then fully refreshed.
            List items = pentacleAdapter.items;
            items.clear();
            items.addAll(sortedBeans);
            // Position 0 matches the first item passed to the handler below. This keeps the
            // highlight, selectedBean and the button text in step.
            pentacleAdapter.selectedPosition = 0;
            pentacleAdapter.notifyDataSetChanged();
            PentacleBean firstItem = (PentacleBean) CollectionsKt.firstOrNull(items);
            if (firstItem != null) {
                pentacleAdapter.onItemClick.invoke(firstItem);
            }
            PentacleBean firstBean = (PentacleBean) CollectionsKt.firstOrNull(sortedBeans);
            selectedBean = firstBean;
            if (firstBean != null) {
                updateTitle(firstBean);
            }
        }
        DictionaryEntry agreement = DictionaryCache.findLastEntry("recharge_service_agreement");
        String description = agreement != null ? agreement.getDescription() : null;
        boolean agreementShown = false;
        // The link shows only when both the address (description) and the link text (value) are
        // non-blank. Otherwise the line is gone.
        if (description != null && !StringsKt.isBlank(description)) {
            String strValue = agreement != null ? agreement.getValue() : null;
            if (strValue != null && !StringsKt.isBlank(strValue)) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("我已阅读并同意");
                // Only the appended title is clickable, not the seven-character prefix. A title of
                // length n therefore spans [7, 7 + n).
                int start = spannableStringBuilder.length();
                spannableStringBuilder.append(strValue);
                int end = spannableStringBuilder.length();
                int linkColor = Color.parseColor("#0D57FF");
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not
                // linked.
                spannableStringBuilder.setSpan(new RechargeAgreementSpan(this, agreement, strValue, linkColor), start, end, 33);
                binding.textView2.setText(spannableStringBuilder);
                // Without LinkMovementMethod the ClickableSpan never receives taps. The zero
                // highlight colour keeps a tapped link from being tinted.
                binding.textView2.setMovementMethod(LinkMovementMethod.getInstance());
                binding.textView2.setHighlightColor(0);
                agreementShown = true;
            }
        }
        if (!agreementShown) {
            agreementVisibility = 8;
        }
        // 0 is VISIBLE and 8 is GONE.
        binding.textView2.setVisibility(agreementVisibility);
        ConstraintLayout root = binding.getRoot();
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 80 is Gravity.BOTTOM. The width is MATCH_PARENT and the height WRAP_CONTENT,
                // over a transparent background so the layout's own background shows.
                window.getAttributes().gravity = 80;
                window.getAttributes().windowAnimations = 0;
                window.setLayout(-1, -2);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    /**
     * Horizontal tier list. selectedPosition alone decides which tile is drawn highlighted.
     */
    public static final class PentacleAdapter extends RecyclerView.Adapter<PentacleAdapter.PentacleViewHolder> {
        public int selectedPosition;
        public final List<PentacleBean> items;
        public final Function1<PentacleBean, Unit> onItemClick;

        @Override
        public final void onBindViewHolder(PentacleViewHolder pentacleViewHolder, int i) {
            PentacleBean pentacleBean = items.get(i);
            // Selection is drawn by position, so the highlight moves only when selectedPosition
            // changes and the items are rebound.
            boolean z = i == selectedPosition;
            ItemPentacleBinding itemBinding = pentacleViewHolder.binding;
            itemBinding.tvCoin.setText(String.valueOf(pentacleBean.coin));
            itemBinding.tvPrice.setText(pentacleBean.price);
            pentacleViewHolder.itemView.setBackgroundResource(z ? R.drawable.bg_pentacle_select : R.drawable.bg_pentacle_unselect);
            itemBinding.tvCoin.setTextColor(Color.parseColor(z ? "#09BAFC" : "#D8D8D8"));
            // Style 1 is bold and 0 is normal. The unselected price is white at about 70% alpha.
            itemBinding.tvCoin.setTypeface(null, z ? 1 : 0);
            itemBinding.tvPrice.setTextColor(Color.parseColor(z ? "#FFFFFF" : "#B3FFFFFF"));
            pentacleViewHolder.itemView.setSelected(z);
            // The listener is recreated on every bind, so it carries this position and this bean.
            pentacleViewHolder.itemView.setOnClickListener(v -> {
                // The tapped tile becomes the highlighted one, and the dialog remembers its tier.
                selectedPosition = i;
                notifyDataSetChanged();
                onItemClick.invoke(pentacleBean);
            });
        }

        @Override
        public final PentacleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            ItemPentacleBinding itemBinding = ItemPentacleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup,
                    false);
            return new PentacleViewHolder(itemBinding);
        }

        public PentacleAdapter(ArrayList items, PentacleSelectHandler onItemClick) {
            this.items = items;
            this.onItemClick = onItemClick;
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        public final class PentacleViewHolder extends RecyclerView.ViewHolder {
            public final ItemPentacleBinding binding;

            public PentacleViewHolder(ItemPentacleBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * One tier: dictId is the dictionary entry id, coin is the amount, and price is the display
     * text with its "¥" sign.
     */
    public static final class PentacleBean {
        public final long dictId;
        public final int coin;
        public final String price;

        /**
         * Hashes the same three fields that equals compares, so equal beans hash alike.
         */
        @Override
        public final int hashCode() {
            int result = Long.hashCode(dictId) * 31;
            int combined = (result + coin) * 31;
            return price.hashCode() + combined;
        }

        @Override
        public final String toString() {
            return new StringBuilder("PentacleBean(dictId=").append(dictId).append(", coin=")
                    .append(coin).append(", price=").append(price).append(')').toString();
        }

        /**
         * The arguments run coin, dictId, price, unlike the field order. An int passed where the
         * long is expected still compiles.
         */
        public PentacleBean(int coin, long dictId, String price) {
            this.dictId = dictId;
            this.coin = coin;
            this.price = price;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PentacleBean)) {
                return false;
            }
            PentacleBean otherBean = (PentacleBean) other;
            if (dictId != otherBean.dictId) {
                return false;
            }
            if (coin != otherBean.coin) {
                return false;
            }
            if (!Objects.equals(price, otherBean.price)) {
                return false;
            }
            return true;
        }
    }
}
