/*
 * Clickable span for one dictionary entry in the activation dialog's agreement text. A tap opens
 * WebViewActivity with the entry's description and value, and the span draws the text in the color
 * it was given, without underline.
 */
package app.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belnevel.common.bean.DictionaryEntry;
import com.ralnevan.miuzhenppbcf.databinding.DialogActivationConfirmationBinding;
import com.ralnevan.miuzhenppbcf.webview.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DictionaryLinkSpan extends ClickableSpan {
    public final ActivationConfirmationDialog dialog;
    public final DictionaryEntry entry;
    public final int color;

    @Override
    public final void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        WebViewActivity.Launcher launcher = WebViewActivity.Companion;
        // The context comes from the dialog's tvXy view, so the dialog's binding must already be
        // inflated when a tap arrives.
        DialogActivationConfirmationBinding binding = this.dialog.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Context context = binding.tvXy.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.tvXy.context");
        DictionaryEntry dictionaryEntry = this.entry;
        String description = dictionaryEntry.getDescription();
        String value = dictionaryEntry.getValue();
        launcher.getClass();
        WebViewActivity.Launcher.start(context, description, value);
    }

    public DictionaryLinkSpan(ActivationConfirmationDialog activationConfirmationDialog, DictionaryEntry dictionaryEntry, int color) {
        this.dialog = activationConfirmationDialog;
        this.entry = dictionaryEntry;
        this.color = color;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // Replaces ClickableSpan's default link color and underline, so only the color changes.
        ds.setColor(this.color);
        ds.setUnderlineText(false);
    }
}
