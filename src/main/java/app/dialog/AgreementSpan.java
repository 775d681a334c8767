/*
 * Makes one clickable agreement link inside AgreementDialog's sentence. It draws in the given
 * color with no underline, and a tap opens WebViewActivity with the entry's description and value,
 * using the context of the dialog's tvXy.
 */
package app.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belnevel.common.bean.DictionaryEntry;
import com.ralnevan.miuzhenppbcf.databinding.DialogAgreementBinding;
import com.ralnevan.miuzhenppbcf.webview.WebViewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AgreementSpan extends ClickableSpan {
    public final AgreementDialog dialog;
    public final DictionaryEntry entry;
    public final int color;

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");

        WebViewActivity.Launcher launcher = WebViewActivity.Companion;
        // Reads the dialog's binding at tap time, so the dialog must already have run onCreateView
        // or this throws.
        DialogAgreementBinding binding = dialog.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Context context = binding.tvXy.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.tvXy.context");

        launcher.start(context, entry.getDescription(), entry.getValue());
    }

    public AgreementSpan(AgreementDialog dialog, DictionaryEntry entry, int color) {
        this.dialog = dialog;
        this.entry = entry;
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");

        // Overrides the default link look: the text takes the dialog's color and loses its
        // underline.
        textPaint.setColor(color);
        textPaint.setUnderlineText(false);
    }
}
