/*
 * A clickable text span for one dictionary entry in the VIP trial dialog's agreement line. A tap
 * opens the web view screen for that entry, and drawing sets the span's color and removes the
 * underline.
 */
package app.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belnevel.common.bean.DictionaryEntry;
import com.ralnevan.miuzhenppbcf.webview.WebViewActivity;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class EntrySpan extends ClickableSpan {
    public final VipTrialDialog dialog;
    public final DictionaryEntry entry;
    public final int color;

    /**
     * The color is an ARGB int chosen by the caller; VipTrialDialog passes the same parsed color
     * to every entry span it builds.
     */
    public EntrySpan(VipTrialDialog vipTrialDialog, DictionaryEntry dictionaryEntry, int i) {
        this.dialog = vipTrialDialog;
        this.entry = dictionaryEntry;
        this.color = i;
    }

    @Override
    public final void onClick(@NotNull View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        WebViewActivity.Launcher companion = WebViewActivity.Companion;
        // The context is taken from the agreement text view that the dialog puts these spans on.
        Context context = this.dialog.binding.tvXy.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "binding.tvXy.context");
        // The description goes in first and the value second; the dialog lays the span over the
        // value text, so the visible link text is the value.
        companion.start(context, this.entry.getDescription(), this.entry.getValue());
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        textPaint.setColor(this.color);
        textPaint.setUnderlineText(false);
    }
}
