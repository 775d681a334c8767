/*
 * Wraps a caller's FontCallback so that a font arriving later is applied to a given TextPaint,
 * along with size and simulated style, before the caller is told.
 */
package app.textappearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

public final class TextPaintFontCallback extends font.FontCallback {
    public final TextAppearance textAppearance;
    public final Context context;
    public final TextPaint paint;
    public final font.FontCallback callback;

    public TextPaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, font.FontCallback callback) {
        this.textAppearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = callback;
    }

    @Override
    public void onFontRetrieved(Typeface typeface, boolean synchronously) {
        // The paint is updated before forwarding, so the caller already sees a paint that uses the
        // new font.
        this.textAppearance.applyFontToPaint(this.context, this.paint, typeface);
        this.callback.onFontRetrieved(typeface, synchronously);
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        // Failure only forwards the code, leaving the paint with the fallback typeface that
        // applyFontAsync applied earlier.
        this.callback.onFontRetrievalFailed(reason);
    }
}
