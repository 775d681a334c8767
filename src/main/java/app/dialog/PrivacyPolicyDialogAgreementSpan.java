/*
 * A clickable span for the user agreement title in the privacy dialog. A tap opens the agreement
 * page in the app's web view screen, with the title text as the second argument. Drawing uses the
 * given color and removes the underline.
 */
package app.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralnevan.miuzhenppbcf.webview.WebViewActivity;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class PrivacyPolicyDialogAgreementSpan extends ClickableSpan {
    public final PrivacyPolicyDialog dialog;
    public final int color;

    public PrivacyPolicyDialogAgreementSpan(PrivacyPolicyDialog privacyPolicyDialog, int i) {
        this.dialog = privacyPolicyDialog;
        this.color = i;
    }

    @Override
    public final void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        WebViewActivity.Launcher companion = WebViewActivity.Companion;
        // requireContext throws IllegalStateException if the dialog is no longer attached to a
        // context at the moment of the tap.
        Context requireContext = this.dialog.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        companion.start(requireContext, "https://legal.example/aiUserAgreement", "用户协议");
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        // The super call applies the default link styling first, so the two lines after it
        // override that color and underline.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(false);
    }
}
