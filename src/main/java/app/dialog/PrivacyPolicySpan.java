/*
 * Clickable span for the privacy dialog's privacy-policy link. A tap opens WebViewActivity on a
 * fixed policy page with a fixed title, and the link draws in a fixed blue without underline.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralnevan.miuzhenppbcf.webview.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicySpan extends ClickableSpan {

    public final PrivacyDialog fragment;

    public PrivacyPolicySpan(PrivacyDialog privacyDialog) {
        this.fragment = privacyDialog;
    }

    @Override
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        WebViewActivity.Launcher launcher = WebViewActivity.Companion;
        // requireContext throws if the fragment is no longer attached when the tap arrives.
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        launcher.getClass();
        WebViewActivity.Launcher.start(requireContext, "https://agreements.example/aiPrivacyPolicy", "隐私政策");
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        ds.setColor(Color.parseColor("#1868E3"));
        ds.setUnderlineText(false);
    }
}
