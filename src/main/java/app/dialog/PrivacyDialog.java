/*
 * Shows the centered privacy consent dialog. Its text links to the user agreement and the privacy
 * policy, and its three buttons each go to a separate click dispatcher. onCreate makes sure a
 * listener exists, onCreateView builds the whole view with its two spans, and onStart sizes the
 * window each time the dialog becomes visible. The spans and the dispatchers all receive this
 * dialog as their argument.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.click.ClickHandler;
import app.click.ViewClickDispatcher;
import com.belnevel.common.base.BaseDialogFragment;
import com.ralnevan.miuzhenppbcf.databinding.DialogPrivacyBinding;
import com.ralnevan.miuzhenppbcf.splash.SplashActivity;
import app.display.ViewUtilsKt;
import app.main.ClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PrivacyDialog extends BaseDialogFragment {
    /**
     * Set in onCreateView; every later read throws if it is still null.
     */
    public DialogPrivacyBinding binding;
    /**
     * Filled by the constructor or, after recreation, by onCreate from the host activity.
     */
    public PrivacyListener listener;

    /**
     * FragmentManager recreates the dialog through this after a rotation or a process restore.
     * The splash shows no second one then, so onCreate gives this one the splash's callback.
     */
    public PrivacyDialog() {
        this(null);
    }

    public PrivacyDialog(SplashActivity.PrivacyCallback privacyCallback) {
        this.listener = privacyCallback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireActivity is cast to SplashActivity, so hosting this dialog without a listener in
        // any other activity throws ClassCastException.
        if (listener == null) {
            listener = new SplashActivity.PrivacyCallback((SplashActivity) requireActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates through the activity's LayoutInflater with no parent, ignoring the supplied
        // inflater and container; DialogFragment sets the result as the dialog's content.
        DialogPrivacyBinding bind = DialogPrivacyBinding.inflate(LayoutInflater.from(requireActivity()), null, false);
        Intrinsics.checkNotNullExpressionValue(bind, "inflate(LayoutInflater.f\u2026Activity()), null, false)");
        this.binding = bind;
        TextView tvContent = bind.tvContent;
        Intrinsics.checkNotNullExpressionValue(tvContent, "binding.tvContent");
        DialogPrivacyBinding msg1Binding = this.binding;
        if (msg1Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView tvMsg1 = msg1Binding.tvMsg1;
        Intrinsics.checkNotNullExpressionValue(tvMsg1, "binding.tvMsg1");
        DialogPrivacyBinding msg2Binding = this.binding;
        if (msg2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView tvMsg2 = msg2Binding.tvMsg2;
        Intrinsics.checkNotNullExpressionValue(tvMsg2, "binding.tvMsg2");
        DialogPrivacyBinding msg3Binding = this.binding;
        if (msg3Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView tvMsg3 = msg3Binding.tvMsg3;
        Intrinsics.checkNotNullExpressionValue(tvMsg3, "binding.tvMsg3");
        SpannableString content = new SpannableString("个人信息保护指引：请充分阅读并理解《用户服务协议》和《隐私政策》，点击同意按钮代表您已知悉并同意前述协议及以下约定：");
        // Both spans are placed by searching the literal text, so a missing marker yields -1 and
        // the checks below skip that link.
        int userAgreementStart = StringsKt.indexOf("个人信息保护指引：请充分阅读并理解《用户服务协议》和《隐私政策》，点击同意按钮代表您已知悉并同意前述协议及以下约定：", "《用户服务协议》", 0, false);
        int privacyPolicyStart = StringsKt.indexOf("个人信息保护指引：请充分阅读并理解《用户服务协议》和《隐私政策》，点击同意按钮代表您已知悉并同意前述协议及以下约定：", "《隐私政策》", 0, false);
        UserAgreementSpan userAgreementSpan = new UserAgreementSpan(this);
        PrivacyPolicySpan privacyPolicySpan = new PrivacyPolicySpan(this);
        if (userAgreementStart >= 0) {
            // 8 is the length of 《用户服务协议》 including both brackets; if the marker text changes,
            // this length must change with it.
            content.setSpan(userAgreementSpan, userAgreementStart, userAgreementStart + 8, 33);
        }
        if (privacyPolicyStart >= 0) {
            // 6 is the length of 《隐私政策》 including both brackets; flag 33 is
            // SPAN_EXCLUSIVE_EXCLUSIVE.
            content.setSpan(privacyPolicySpan, privacyPolicyStart, privacyPolicyStart + 6, 33);
        }
        tvContent.setText(content);
        // The movement method routes taps to the spans, and highlight color 0 hides the press
        // tint.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setHighlightColor(0);
        tvMsg1.setText("1. 我们会遵循隐私政策收集、使用信息，但不会因您同意本政策而默认开启无关权限。");
        tvMsg2.setText("2. 登录、支付、内容推荐等功能会在必要时收集对应信息，仅用于提供服务。");
        tvMsg3.setText("3. 您可以随时查阅协议详细内容；点击同意后，即表示您已阅读并接受上述约定。");
        DialogPrivacyBinding agreeBinding = this.binding;
        if (agreeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button btnAgree = agreeBinding.btnAgree;
        Intrinsics.checkNotNullExpressionValue(btnAgree, "binding.btnAgree");
        // Agree, decline and close each get a different dispatcher class and code, all with this
        // dialog as argument.
        ViewUtilsKt.setOnFastClickListener(new ViewClickDispatcher(14, this), btnAgree);
        DialogPrivacyBinding declineBinding = this.binding;
        if (declineBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView btnDecline = declineBinding.btnDecline;
        Intrinsics.checkNotNullExpressionValue(btnDecline, "binding.btnDecline");
        ViewUtilsKt.setOnFastClickListener(new ClickHandler(10, this), btnDecline);
        DialogPrivacyBinding closeBinding = this.binding;
        if (closeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView ivClose = closeBinding.ivClose;
        Intrinsics.checkNotNullExpressionValue(ivClose, "binding.ivClose");
        ViewUtilsKt.setOnFastClickListener(new ClickDispatcher(8, this), ivClose);
        DialogPrivacyBinding rootBinding = this.binding;
        if (rootBinding != null) {
            ConstraintLayout root = rootBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return root;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Taps outside the window no longer close the dialog; the back key is not affected
            // here.
            dialog.setCanceledOnTouchOutside(false);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window = dialog2.getWindow();
            if (window != null) {
                window.getAttributes().windowAnimations = 0;
                // These settings are reapplied on every onStart: no animation, gravity 17 is
                // Gravity.CENTER, full width (-1) by content height (-2), and a transparent
                // background.
                window.getAttributes().gravity = 17;
                window.setLayout(-1, -2);
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }
}
