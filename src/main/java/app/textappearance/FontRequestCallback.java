/*
 * Font callback that pushes a retrieved typeface into a collapsing-text helper and recalculates
 * its layout. When retrieval fails it uses the typeface given at construction instead.
 */
package app.textappearance;

import android.graphics.Typeface;

public final class FontRequestCallback extends font.FontCallback {
    /**
     * Once set, both callbacks do nothing, so a late result cannot change the helper.
     */
    public boolean cancelled;
    public final FontApplier target;
    public final Typeface typeface;

    public FontRequestCallback(collapsing.TypefaceTarget target, Typeface typeface) {
        this.typeface = typeface;
        this.target = target;
    }

    public interface FontApplier {
    }

    @Override
    public final void onFontRetrieved(Typeface typeface2, boolean synchronously) {
        if (!this.cancelled) {
            // target is cast to TypefaceTarget, so any other FontApplier here throws
            // ClassCastException.
            collapsing.TextLayoutHelper helper = ((collapsing.TypefaceTarget) this.target).helper;
            // The layout is recalculated only when updateTypeface reports a change.
            if (helper.updateTypeface(typeface2)) {
                helper.recalculate(false);
            }
        }
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        if (!this.cancelled) {
            collapsing.TextLayoutHelper helper = ((collapsing.TypefaceTarget) this.target).helper;
            // On failure the constructor's typeface is used.
            if (helper.updateTypeface(this.typeface)) {
                helper.recalculate(false);
            }
        }
    }
}
