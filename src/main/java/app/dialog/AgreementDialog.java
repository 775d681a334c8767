/*
 * Shows a bottom-anchored dialog that lists the payment agreements to accept before buying a
 * membership. onCreateView inflates the binding that every later step reads. onViewCreated styles
 * the window, looks up agreement entries in DictionaryCache by agreementType, and builds one
 * sentence in which each entry's value is a clickable AgreementSpan. The spans read this dialog's
 * binding when tapped, and the next button is wired last through ViewClickDispatcher.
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

import dictionary.cache.DictionaryCache;
import app.click.ViewClickDispatcher;
import com.belnevel.common.base.BaseDialogFragment;
import com.belnevel.common.bean.DdVipListBean;
import com.belnevel.common.bean.DictionaryEntry;
import com.ralnevan.miuzhenppbcf.databinding.DialogAgreementBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AgreementDialog extends BaseDialogFragment {
    public final int agreementType;
    public DialogAgreementBinding binding;
    /**
     * Null when the no-argument constructor builds the dialog; that instance closes itself in
     * onCreate after a restore.
     */
    public final Function0<Unit> callback;

    /**
     * FragmentManager recreates the dialog through this after a rotation or a process restore.
     * Its callbacks cannot come back with it, so onCreate closes it.
     */
    public AgreementDialog() {
        this.agreementType = 0;
        this.callback = null;
    }

    /**
     * payBean is only checked for null; only agreementType and action are stored.
     */
    public AgreementDialog(int agreementType, DdVipListBean payBean, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(payBean, "payBean");
        this.agreementType = agreementType;
        this.callback = action;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        DialogAgreementBinding binding = DialogAgreementBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, container, false)");
        this.binding = binding;
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Removes the window animation; gravity 80 is Gravity.BOTTOM, and the layout is
                // full width (-1, MATCH_PARENT) by content height (-2, WRAP_CONTENT) on a
                // transparent background, so the layout's own shape shows.
                window.getAttributes().windowAnimations = 0;
                window.getAttributes().gravity = 80;
                window.setLayout(-1, -2);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // Any agreementType other than 0 picks the auto key. A missing or empty list leaves tvXy
        // with its layout text and no links, but the next button below is still wired.
        List<DictionaryEntry> list = DictionaryCache.entriesByType.get(this.agreementType == 0 ? "payment_agreement" : "payment_agreement_auto");
        if (!(list == null || list.isEmpty())) {
            int linkColor = Color.parseColor("#0D57FF");
            SpannableStringBuilder builder = new SpannableStringBuilder("为了更好的保护您的合法权益, 请您阅读并同意");
            int index = 0;
            for (DictionaryEntry entry : list) {
                int nextIndex = index + 1;
                // The index only guards against int overflow and tells whether a separator is
                // needed.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Entries are joined with 和 between them, so for entries A, B, C the text becomes
                // prefix + A和B和C + suffix.
                if (index > 0) {
                    builder.append("和");
                }
                // start and end bracket only the appended value, so the link covers the agreement
                // name and not the separator.
                int start = builder.length();
                builder.append(entry.getValue());
                int end = builder.length();
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
                // extend the link.
                builder.setSpan(new AgreementSpan(this, entry, linkColor), start, end, 33);
                index = nextIndex;
            }
            builder.append("后购买会员");
            DialogAgreementBinding textBinding = this.binding;
            if (textBinding != null) {
                textBinding.tvXy.setText(builder);
                DialogAgreementBinding movementBinding = this.binding;
                if (movementBinding != null) {
                    // Without LinkMovementMethod the TextView ignores taps on the ClickableSpans;
                    // highlight color 0 then removes the tinted press background.
                    movementBinding.tvXy.setMovementMethod(LinkMovementMethod.getInstance());
                    DialogAgreementBinding highlightBinding = this.binding;
                    if (highlightBinding != null) {
                        highlightBinding.tvXy.setHighlightColor(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        DialogAgreementBinding nextBinding = this.binding;
        if (nextBinding != null) {
            // This sits outside the list check, so the button works even when no agreement entries
            // exist.
            nextBinding.tvNext.setOnClickListener(new ViewClickDispatcher(8, this));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
