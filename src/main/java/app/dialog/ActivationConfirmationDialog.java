/*
 * Shows a centered confirmation dialog. Its text line lists agreement links loaded from
 * DictionaryCache. For non-default pay types it also adds a sentence with the automatic renewal
 * prices. onCreateView inflates and stores the binding, and onViewCreated then reads it to fill
 * tvXy and wire the next button, so the binding must exist before onViewCreated runs. Each link is
 * a DictionaryLinkSpan that holds this dialog and one dictionary entry, formatAmount turns payBean
 * amount strings into display text, and a dialog restored from saved state is dismissed at once.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;
import app.main.ClickDispatcher;
import kotlin.text.StringsKt;

import com.belnevel.common.base.BaseDialogFragment;
import com.belnevel.common.bean.DdVipListBean;
import com.belnevel.common.bean.DictionaryEntry;
import com.ralnevan.miuzhenppbcf.databinding.DialogActivationConfirmationBinding;

import dictionary.cache.DictionaryCache;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import java.math.BigDecimal;
import java.util.List;

public final class ActivationConfirmationDialog extends BaseDialogFragment {

    public static final int DEFAULT_TYPE = 0;
    public final DdVipListBean payBean;
    public final Function0<Unit> listener;
    public final int payType;
    public DialogActivationConfirmationBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Window styling is skipped if the dialog or its window is absent. Gravity 17 is
        // Gravity.CENTER, the layout spans the full width and wraps its height, and the default
        // window background is replaced by a transparent one.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.getAttributes().windowAnimations = 0;
                window.getAttributes().gravity = 17;
                window.setLayout(-1, -2);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }

        // Pay type 0 reads the plain agreement entries; any other value reads the auto-renewal
        // ones.
        String type = (this.payType == 0) ? "payment_agreement" : "payment_agreement_auto";
        List<DictionaryEntry> list = (List<DictionaryEntry>) DictionaryCache.entriesByType.get(type);
        // With no entries for that type, tvXy is left untouched and no renewal text is built; only
        // the next button is wired below.
        if (!(list == null || list.isEmpty())) {
            int color = Color.parseColor("#0D57FF");
            SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读并同意");
            int index = 0;
            // Entries are appended in list order after the lead-in text. For example, entries A
            // and B give lead-in + A + 和 + B, with the joiner added only before the second and
            // later entries.
            for (Object obj : list) {
                int nextIndex = index + 1;
                // Guards the running index against int overflow.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                DictionaryEntry entry = (DictionaryEntry) obj;
                if (index > 0) {
                    builder.append("和");
                }
                int start = builder.length();
                builder.append(entry.getValue());
                int end = builder.length();
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so the link covers only this entry's value,
                // and text appended later does not extend it.
                builder.setSpan(new DictionaryLinkSpan(this, entry, color), start, end, 33);
                index = nextIndex;
            }

            // Only non-default pay types get the renewal sentence, and only this branch reads
            // payBean. The no-argument constructor leaves payBean null while setting payType to 0,
            // so a rebuilt dialog never reaches this branch.
            if (this.payType != DEFAULT_TYPE) {
                String firstRenewAmount = formatAmount(this.payBean.getFirstRenewAmount());
                String renewAmount = formatAmount(this.payBean.getRenewAmount());
                boolean hasFirstRenewOffer;
                // The first-renewal wording is used only when days is positive and amount parses
                // to a number above zero. Days 30 with amount "9.90" selects it; amount "0", a
                // non-numeric amount or days 0 fall back to the single renewal price.
                if (this.payBean.getDays() > 0) {
                    BigDecimal amount = StringsKt.toBigDecimalOrNull(this.payBean.getAmount());
                    hasFirstRenewOffer = amount != null && amount.compareTo(BigDecimal.ZERO) > 0;
                } else {
                    hasFirstRenewOffer = false;
                }

                builder.append("，到期自动续费，");
                if (hasFirstRenewOffer) {
                    builder.append("首次" + firstRenewAmount + "元/" + this.payBean.getFirstRenewDays() + "天，后续" + renewAmount + "元/" + this.payBean.getNextDays() + "天，可随时取消");
                } else {
                    builder.append(renewAmount + "元/" + this.payBean.getNextDays() + "天，可随时取消");
                }
            }

            // The binding is assigned in onCreateView; a null here throws the
            // uninitialized-property error.
            DialogActivationConfirmationBinding textBinding = this.binding;
            if (textBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            textBinding.tvXy.setText(builder);
            DialogActivationConfirmationBinding movementBinding = this.binding;
            if (movementBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Without LinkMovementMethod the ClickableSpans receive no taps. A highlight color of
            // 0 removes the tinted background shown behind a tapped link.
            movementBinding.tvXy.setMovementMethod(LinkMovementMethod.getInstance());
            DialogActivationConfirmationBinding highlightBinding = this.binding;
            if (highlightBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            highlightBinding.tvXy.setHighlightColor(0);
        }

        DialogActivationConfirmationBinding nextBinding = this.binding;
        if (nextBinding != null) {
            // Click handling for the next button is delegated to ClickDispatcher, built from the
            // code 3 and this dialog.
            nextBinding.tvNext.setOnClickListener(new ClickDispatcher(3, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * FragmentManager recreates the dialog through this after a rotation or a process restore.
     * Its callbacks cannot come back with it, so onCreate closes it.
     */
    public ActivationConfirmationDialog() {
        this.payType = 0;
        this.payBean = null;
        this.listener = null;
    }

    public ActivationConfirmationDialog(int payType, DdVipListBean payBean, Function0<Unit> listener) {
        super();
        Intrinsics.checkNotNullParameter(payBean, "payBean");
        this.payType = payType;
        this.payBean = payBean;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dismissAllowingStateLoss lets the dismissal go through even if the fragment state has
        // already been saved.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Parses the amount as a BigDecimal, drops trailing zeros and prints it without an exponent.
     * "12.50" gives "12.5", and "100.00" gives "100" rather than "1E+2".
     */
    public final String formatAmount(String amount) {
        Object result;
        try {
            result = new BigDecimal(amount).stripTrailingZeros().toPlainString();
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        if (result instanceof Result.Failure) {
            // Any failure returns the raw text, or "0" when the amount is blank.
            result = StringsKt.isBlank(amount) ? "0" : amount;
        }
        return (String) result;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated without attaching it to the container; the returned root is handed
        // back to the dialog framework.
        DialogActivationConfirmationBinding inflate = DialogActivationConfirmationBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, container, false)");
        this.binding = inflate;
        ConstraintLayout constraintLayout = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }
}
