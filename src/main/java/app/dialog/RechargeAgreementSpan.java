package app.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.belnevel.common.bean.DictionaryEntry;
import com.ralnevan.miuzhenppbcf.webview.WebViewActivity;

/**
 * Agreement link in the deposit dialog, drawn in the given colour without underline.
 */
public final class RechargeAgreementSpan extends ClickableSpan {
    public final StarCoinDepositDialog dialog;
    public final DictionaryEntry entry;
    public final String title;
    public final int color;

    public RechargeAgreementSpan(StarCoinDepositDialog dialog, DictionaryEntry entry, String title, int color) {
        super();
        this.dialog = dialog;
        this.entry = entry;
        this.title = title;
        this.color = color;
    }

    @Override
    public final void onClick(View widget) {
        // requireContext throws if the dialog is no longer attached. The dialog creates this span
        // only when the description is non-blank.
        Context contextRequireContext = dialog.requireContext();
        // The entry's description holds the agreement address, its value the title
        String description = entry.getDescription();
        WebViewActivity.Launcher.start(contextRequireContext, description, this.title);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
