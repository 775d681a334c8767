/*
 * A centred dialog fragment that asks the user to accept the user agreement and the privacy
 * policy; both titles in its body text are turned into links. onCreateView reads the body text
 * from the inflated layout and wraps each bracketed title in a clickable span that opens a web
 * page. It also attaches fast-click handlers to the OK and No buttons. The optional
 * PrivacyListener is stored for those handlers. onStart sizes the window, and onCreate closes any
 * instance the framework restores.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import app.click.ClickHandler;
import app.display.ViewUtilsKt;
import app.main.ClickDispatcher;
import com.belnevel.common.base.BaseDialogFragment;
import com.ralnevan.miuzhenppbcf.databinding.DialogLoginTipsBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PrivacyPolicyDialog extends BaseDialogFragment {
    public static final int DEFAULT_FLAGS = 0;
    public DialogLoginTipsBinding binding;
    public final PrivacyListener listener;

    public static final class Launcher {
        /**
         * The context is cast to AppCompatActivity to reach its support fragment manager, so any
         * other Context throws ClassCastException.
         */
        public static void show(@NotNull Context context, @Nullable PrivacyListener privacyListener) {
            Intrinsics.checkNotNullParameter(context, "context");
            BaseDialogFragment dialog = new PrivacyPolicyDialog(privacyListener);
            FragmentManager supportFragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "context as AppCompatActi…y).supportFragmentManager");
            dialog.show(supportFragmentManager, "PrivacyPolicy");
        }
    }

    @Override
    public final View onCreateView(@NotNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // The base class's return value is discarded; the view this method returns is the one
        // inflated below.
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Inflated through the activity's inflater with a null parent, so the root view is not
        // attached to anything here.
        DialogLoginTipsBinding loginTipsBinding = DialogLoginTipsBinding.inflate(LayoutInflater.from(requireActivity()), null, false);
        Intrinsics.checkNotNullExpressionValue(loginTipsBinding, "inflate(LayoutInflater.f…Activity()), null, false)");
        this.binding = loginTipsBinding;
        // The body text comes from the layout itself. The span offsets below depend on both
        // bracketed titles appearing in that text.
        String content = loginTipsBinding.tvContent.getText().toString();
        SpannableString spannableString = new SpannableString(content);
        int parseColor = Color.parseColor("#0D54FF");
        // Each title is six characters long including its brackets, so a span covers indexOf to
        // indexOf + 6. For example, a title found at offset 10 gets a span from 10 to 16. Flag 33
        // is SPAN_EXCLUSIVE_EXCLUSIVE.
        int indexOf = StringsKt.indexOf(content, "《用户协议》", 0, false);
        spannableString.setSpan(new PrivacyPolicyDialogAgreementSpan(this, parseColor), indexOf, indexOf + 6, 33);
        indexOf = StringsKt.indexOf(content, "《隐私政策》", 0, false);
        spannableString.setSpan(new PrivacyPolicyDialogPrivacySpan(this, parseColor), indexOf, indexOf + 6, 33);
        this.binding.tvContent.setText(spannableString);
        // LinkMovementMethod is what passes taps on to the clickable spans. A highlight color of 0
        // removes the tint that would otherwise appear over a pressed link.
        this.binding.tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        this.binding.tvContent.setHighlightColor(0);
        // tvOk and tvNo each pass this fragment to their own handler, which gives them access to
        // the listener.
        ViewUtilsKt.setOnFastClickListener(new ClickHandler(8, this), this.binding.tvOk);
        ViewUtilsKt.setOnFastClickListener(new ClickDispatcher(6, this), this.binding.tvNo);
        ConstraintLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = DEFAULT_FLAGS;
            // Gravity 17 is Gravity.CENTER, with full width, wrapped height and a transparent
            // window background.
            window.getAttributes().gravity = 17;
            window.setLayout(-1, -2);
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * FragmentManager recreates the dialog through this after a rotation or a process restore.
     * Its callbacks cannot come back with it, so onCreate closes it.
     */
    public PrivacyPolicyDialog() {
        this(null);
    }

    public PrivacyPolicyDialog(@Nullable PrivacyListener privacyListener) {
        this.listener = privacyListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }
}
