package app.dialog;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ralnevan.miuzhenppbcf.webview.WebViewActivity;

/**
 * Agreement link in the bind-card dialog. It opens url in the web view titled 一键绑卡协议, drawn in the
 * given colour without underline.
 */
public final class BindCardAgreementSpan extends ClickableSpan {
    public final BindCardDialog dialog;
    public final String url;
    public final int color;

    public BindCardAgreementSpan(BindCardDialog dialog, String url, int color) {
        super();
        this.dialog = dialog;
        this.url = url;
        this.color = color;
    }

    @Override
    public final void onClick(View widget) {
        WebViewActivity.Launcher companion = WebViewActivity.Companion;
        // The context comes from tvXy, so the dialog's binding must still be set when the link is
        // tapped.
        Context context = dialog.binding.tvXy.getContext();
        companion.start(context, url, "一键绑卡协议");
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
