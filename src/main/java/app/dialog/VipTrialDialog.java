/*
 * A centred dialog fragment that offers a VIP plan. It shows a title, a price, a benefit line, an
 * agreement line with one link per dictionary entry, and a start button. Most of these texts come
 * from the dictionary cache through lookupText and fall back to the plan bean when the cached text
 * is blank. onCreateView must run first so the binding exists; onViewCreated then fills in the
 * views and wires the close, check and start controls. AgreeAction marks the agreement as
 * accepted, runs the confirm callback and closes the dialog.
 */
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
import android.widget.FrameLayout;
import android.widget.TextView;

import app.click.ClickHandler;
import app.click.ViewClickDispatcher;
import app.display.ViewUtilsKt;
import app.main.ClickDispatcher;
import com.belnevel.common.base.BaseDialogFragment;
import com.belnevel.common.bean.DdVipListBean;
import com.belnevel.common.bean.DictionaryEntry;
import com.ralnevan.app.R;
import com.ralnevan.miuzhenppbcf.databinding.DialogDetainmentBinding;
import dictionary.cache.DictionaryCache;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.math.BigDecimal;
import java.util.List;

public final class VipTrialDialog extends BaseDialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    public boolean agreed;
    public DialogDetainmentBinding binding;
    public final Function0<Unit> onConfirm;
    public final Function0<Unit> onDismiss;
    /**
     * 0 selects the plain payment agreement list. Any other value selects the auto-renewal list
     * and also appends the renewal sentence.
     */
    public final int renewMode;
    public final DdVipListBean vipInfo;

    /** Marks the agreement as accepted, runs the confirm callback and closes the dialog. */
    public static final class AgreeAction extends Lambda<Unit> implements Function0<Unit> {
        public final VipTrialDialog dialog;

        public AgreeAction(VipTrialDialog vipTrialDialog) {
            super(0);
            this.dialog = vipTrialDialog;
        }

        @Override
        public final Unit invoke() {
            this.dialog.agreed = true;
            this.dialog.binding.ivAgreementCheck.setImageResource(R.mipmap.icon_select);
            Function0<Unit> onConfirm = this.dialog.onConfirm;
            // The null check is needed because the no-argument constructor passes null for this
            // callback.
            if (onConfirm != null) {
                onConfirm.invoke();
            }
            // Dismissal comes after the callback, so the callback runs while the dialog is still
            // shown.
            this.dialog.dismiss();
            return Unit.INSTANCE;
        }
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = DEFAULT_FLAGS;
            window.getAttributes().gravity = 17;
            window.setLayout(-1, -2);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        String titleText = VipTrialDialog.lookupText("recharge_dialog_text");
        // A blank lookup result falls back to the plan title; this includes the empty string
        // returned for a missing entry.
        this.binding.tvTitle.setText(StringsKt.isBlank(titleText) ? this.vipInfo.getTitle() : titleText);
        String lookupText = VipTrialDialog.lookupText("recharge_dialog_first_price_text");
        if (!StringsKt.isBlank(lookupText)) {
            // A configured first-price text takes priority. Both the half-width and full-width yen
            // signs are removed and the rest is trimmed, so "¥ 9.9" becomes "9.9".
            this.binding.tvPriceValue.setText(StringsKt.trim(StringsKt.replace(StringsKt.replace(lookupText, "¥", "", false), "￥", "", false)).toString());
        } else {
            TextView textView = this.binding.tvPriceValue;
            // z is true only when the day count is above zero and the amount parses as a number
            // greater than zero. An amount that does not parse counts as not positive.
            boolean z = false;
            if (this.vipInfo.getDays() > 0) {
                BigDecimal bigDecimalOrNull = StringsKt.toBigDecimalOrNull(this.vipInfo.getAmount());
                if (bigDecimalOrNull != null && bigDecimalOrNull.compareTo(BigDecimal.ZERO) > 0) {
                    z = true;
                }
            }
            String priceSource;
            // The amount is used when z holds or when the first-renew amount is blank; otherwise
            // the first-renew amount is used. For example, days 7, amount "0" and first-renew
            // "9.90" give z false, so the price source is "9.90".
            if (z || StringsKt.isBlank(priceSource = this.vipInfo.getFirstRenewAmount())) {
                priceSource = this.vipInfo.getAmount();
            }
            String price;
            try {
                // Stripping trailing zeros and then printing in plain form turns "9.90" into "9.9"
                // and "10.00" into "10", not "1E+1".
                price = new BigDecimal(priceSource).stripTrailingZeros().toPlainString();
            } catch (Throwable e) {
                // not a number: show the raw value, or 0 when it is blank
                price = StringsKt.isBlank(priceSource) ? "0" : priceSource;
            }
            // The yen signs are stripped again here because the raw fallback value may still
            // contain them.
            textView.setText(StringsKt.trim(StringsKt.replace(StringsKt.replace(price, "¥", "", false), "￥", "", false)).toString());
        }
        String benefitText = VipTrialDialog.lookupText("point_balance_text");
        this.binding.tvBenefitDesc.setText(StringsKt.isBlank(benefitText) ? this.vipInfo.getContent1() : benefitText);
        String str = this.renewMode == 0 ? "payment_agreement" : "payment_agreement_auto";
        // renewMode selects the dictionary type key, and with it the list of agreement entries.
        List list = (List) DictionaryCache.entriesByType.get(str);
        // When there are no entries for that type, the agreement view keeps its layout text and
        // gets no links.
        if (list != null && !list.isEmpty()) {
            int parseColor = Color.parseColor("#0D57FF");
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("我已阅读并同意");
            // i counts entries so that the joining character goes before every entry except the
            // first. Entries A and B give the prefix, then A, the joiner, and B.
            int i = 0;
            for (Object obj : list) {
                int i2 = i + 1;
                DictionaryEntry dictionaryEntry = (DictionaryEntry) obj;
                if (i > 0) {
                    spannableStringBuilder.length();
                    spannableStringBuilder.append("和");
                }
                // The span starts at the length before the value is appended and ends at the
                // length after, so it covers exactly the value text. Flag 33
                // (SPAN_EXCLUSIVE_EXCLUSIVE) stops it from growing when more text is appended.
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append((CharSequence) dictionaryEntry.getValue());
                spannableStringBuilder.setSpan(new EntrySpan(this, dictionaryEntry, parseColor), length, spannableStringBuilder.length(), 33);
                i = i2;
            }
            // In auto-renewal mode, a sentence is appended with the renewal_text lookup inserted
            // into it. A missing entry inserts nothing, because lookupText returns "".
            if (this.renewMode != 0) {
                spannableStringBuilder.append("，");
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("到期自动续费");
                stringBuilder.append(VipTrialDialog.lookupText("renewal_text"));
                spannableStringBuilder.append(stringBuilder.toString());
                spannableStringBuilder.append("，可随时取消");
            }
            this.binding.tvXy.setText(spannableStringBuilder);
            // Taps reach the EntrySpan handlers only with LinkMovementMethod set, and a highlight
            // color of 0 hides the tint shown while a link is pressed.
            this.binding.tvXy.setMovementMethod(LinkMovementMethod.getInstance());
            this.binding.tvXy.setHighlightColor(0);
        }
        this.binding.tvOriginalPrice.setVisibility(View.GONE);
        // The button label switches on whether the plan title contains the fixed trial word.
        this.binding.btnStartTrial.setText(StringsKt.contains(this.vipInfo.getTitle(), (CharSequence) "试用", false) ? "立即开启试用" : "立即开通会员");
        // The strike-through flag (16) and the anti-alias flag (1) are OR-ed into the existing
        // flags, so flags already set are kept.
        this.binding.tvOriginalPrice.setPaintFlags(this.binding.tvOriginalPrice.getPaintFlags() | 16);
        this.binding.tvOriginalPrice.setPaintFlags(this.binding.tvOriginalPrice.getPaintFlags() | 1);
        // The check icon, the start button and the close icon each pass this fragment to their own
        // handler.
        ViewUtilsKt.setOnFastClickListener(new ClickHandler(7, this), this.binding.ivAgreementCheck);
        ViewUtilsKt.setOnFastClickListener(new ClickDispatcher(5, this), this.binding.btnStartTrial);
        ViewUtilsKt.setOnFastClickListener(new ViewClickDispatcher(12, this), this.binding.ivClose);
    }

    @Override
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DialogDetainmentBinding inflate = DialogDetainmentBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        FrameLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * FragmentManager recreates the dialog through this after a rotation or a process restore.
     * Its callbacks cannot come back with it, so onCreate closes it.
     */
    public VipTrialDialog() {
        this(0, null, null, null);
    }

    /**
     * Every field is final and set only here. renewMode picks the agreement list, vipInfo supplies
     * the fallback texts, and AgreeAction invokes onConfirm.
     */
    public VipTrialDialog(int i, DdVipListBean ddVipListBean, Function0<Unit> factory, Function0<Unit> factory2) {
        this.renewMode = i;
        this.vipInfo = ddVipListBean;
        this.onConfirm = factory;
        this.onDismiss = factory2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    /** Trimmed description of the "recharge_dialog_text" entry with the given value, or "" if absent. */
    public static String lookupText(String str) {
        String description;
        String text;
        // Each lookup searches the recharge_dialog_text type, and the argument is matched as an
        // entry value within it, not as a type.
        DictionaryEntry findEntryByValue = DictionaryCache.findEntryByValue("recharge_dialog_text", str);
        if (findEntryByValue != null && (description = findEntryByValue.getDescription()) != null) {
            text = StringsKt.trim(description).toString();
        } else {
            text = null;
        }
        // A missing entry and a null description both turn into "", so callers can test the result
        // with isBlank without checking for null.
        return text == null ? "" : text;
    }
}
