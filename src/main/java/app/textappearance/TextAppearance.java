/*
 * Reads a text appearance style into fields (size, colours, style, font family, shadow, letter
 * spacing) and applies them to a TextPaint. A font resource is resolved once and cached in
 * typeface, and fontResolved marks the cache as valid. resolveFont loads the font synchronously,
 * while fetchFont may load it asynchronously and report through a FontCallback. When no font
 * loads, ensureTypeface builds one from the family name or the generic family index.
 * applyTextAppearance sets the font and size first, then sets colour and shadow from the paint's
 * drawable state.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import styles.Styleable;

public final class TextAppearance {
    private static final String TAG = "TextAppearance";
    /**
     * Set once a load has succeeded or failed. After that, resolveFont returns the cached typeface
     * without loading again.
     */
    public boolean fontResolved = false;
    public final int fontFamilyIndex;
    public final String fontFamilyName;
    public final int fontResId;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final float shadowDx;
    public final float shadowDy;
    public final ColorStateList shadowColor;
    public final float shadowRadius;
    public ColorStateList textColor;
    public final int textStyle;
    public float textSize;
    public Typeface typeface;

    public TextAppearance(Context context, int resId) {
        TypedArray array = context.obtainStyledAttributes(resId, Styleable.textAppearance);
        // The indices are positions in Styleable.textAppearance, not attribute IDs, so reordering
        // that array changes what every read here returns.
        this.textSize = array.getDimension(0, 0.0f);
        this.textColor = AttributeLoader.readColorStateList(context, array, 3);
        AttributeLoader.readColorStateList(context, array, 4);
        AttributeLoader.readColorStateList(context, array, 5);
        this.textStyle = array.getInt(2, 0);
        // Defaults to 1, which ensureTypeface maps to sans serif.
        this.fontFamilyIndex = array.getInt(1, 1);
        // Attribute 12 takes precedence as the font source, and 10 is read only when 12 is absent.
        int fontResIdKey = 12;
        if (!array.hasValue(12)) {
            fontResIdKey = 10;
        }
        this.fontResId = array.getResourceId(fontResIdKey, 0);
        // The same attribute gives both a font resource ID and a string that ensureTypeface uses
        // as a system family name.
        this.fontFamilyName = array.getString(fontResIdKey);
        array.getBoolean(14, false);
        this.shadowColor = AttributeLoader.readColorStateList(context, array, 6);
        this.shadowDx = array.getFloat(7, 0.0f);
        this.shadowDy = array.getFloat(8, 0.0f);
        this.shadowRadius = array.getFloat(9, 0.0f);
        // Recycled before the second lookup, and it must not be read after this.
        array.recycle();
        TypedArray array2 = context.obtainStyledAttributes(resId, Styleable.letterSpacing);
        // Records whether the style sets letter spacing at all, so applyFontToPaint otherwise
        // leaves the paint's spacing unchanged instead of forcing 0.
        this.hasLetterSpacing = array2.hasValue(0);
        this.letterSpacing = array2.getFloat(0, 0.0f);
        array2.recycle();
    }

    public Typeface resolveFont(Context context) {
        if (this.fontResolved) {
            return this.typeface;
        }
        // A restricted context skips loading and goes straight to the fallback.
        if (!context.isRestricted()) {
            try {
                Typeface loaded = fontres.FontResources.loadFont(context, this.fontResId, new TypedValue(), 0, null, false, false);
                this.typeface = loaded;
                if (loaded != null) {
                    // Applies the textStyle bold and italic bits on top of the loaded font.
                    this.typeface = Typeface.create(loaded, this.textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            } catch (Exception e2) {
                Log.d(TAG, "Error loading font " + this.fontFamilyName, e2);
            }
        }
        // Builds a fallback from the family name or generic family if loading gave nothing, so a
        // failed load still yields a typeface.
        ensureTypeface();
        // Marked resolved even on failure, so a failing font is not retried.
        this.fontResolved = true;
        return this.typeface;
    }

    /**
     * Delivers a typeface to callback. It reports synchronously (true) when the font is already
     * known or none is set; otherwise an async load updates typeface and reports false.
     */
    public void fetchFont(Context context, font.FontCallback callback) {
        // A non-null probe lets resolveFont load the font at once.
        if (hasFontResource(context)) {
            resolveFont(context);
        } else {
            ensureTypeface();
        }
        // With no font resource there is nothing to fetch, so the fallback from ensureTypeface is
        // final.
        if (this.fontResId == 0) {
            this.fontResolved = true;
        }
        if (this.fontResolved) {
            callback.onFontRetrieved(this.typeface, true);
            return;
        }
        try {
            fontres.FontResources.LoadCallback fontCallback = new fontres.FontResources.LoadCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    // Failure also ends resolution and leaves typeface as the fallback already
                    // set.
                    TextAppearance.this.fontResolved = true;
                    callback.onFontRetrievalFailed(reason);
                }

                @Override
                public void onFontRetrieved(Typeface typeface) {
                    // The async result gets textStyle applied, matching the synchronous path.
                    TextAppearance.this.typeface = Typeface.create(typeface, TextAppearance.this.textStyle);
                    TextAppearance.this.fontResolved = true;
                    callback.onFontRetrieved(TextAppearance.this.typeface, false);
                }
            };
            int i = this.fontResId;
            if (context.isRestricted()) {
                // A restricted context is reported as failure -4 through the same callback,
                // without attempting a load.
                fontCallback.notifyFailure(-4);
            } else {
                fontres.FontResources.loadFont(context, i, new TypedValue(), 0, fontCallback, false, false);
            }
        } catch (Resources.NotFoundException e) {
            // A missing resource is reported as 1 and any other load error as -3.
            this.fontResolved = true;
            callback.onFontRetrievalFailed(1);
        } catch (Exception e2) {
            Log.d(TAG, "Error loading font " + this.fontFamilyName, e2);
            this.fontResolved = true;
            callback.onFontRetrievalFailed(-3);
        }
    }

    /**
     * Sets a font on the paint immediately. When the font is not ready, the fallback is applied
     * first, and TextPaintFontCallback updates the paint again once fetchFont delivers.
     */
    public void applyFontAsync(Context context, TextPaint textPaint, font.FontCallback callback) {
        if (hasFontResource(context)) {
            applyFontToPaint(context, textPaint, resolveFont(context));
        } else {
            ensureTypeface();
            applyFontToPaint(context, textPaint, this.typeface);
            fetchFont(context, new TextPaintFontCallback(this, context, textPaint, callback));
        }
    }

    public void applyFontToPaint(Context context, TextPaint textPaint, Typeface tf) {
        // A non-null result from TypefaceAdjuster replaces tf; null keeps tf as is.
        Typeface fallbackTypeface = TypefaceAdjuster.adjust(context.getResources().getConfiguration(), tf);
        if (fallbackTypeface != null) {
            tf = fallbackTypeface;
        }
        textPaint.setTypeface(tf);
        // Style bits that are requested but missing from the typeface are simulated. Example:
        // textStyle 3 (bold italic) on a bold-only font (style 1) gives ~1 & 3 = 2, so no fake
        // bold but a -0.25 skew for italic.
        int unsetStyleMask = (~tf.getStyle()) & this.textStyle;
        textPaint.setFakeBoldText((unsetStyleMask & 1) != 0);
        textPaint.setTextSkewX((unsetStyleMask & 2) != 0 ? -0.25f : 0.0f);
        // Size is set on every call, whichever typeface was chosen.
        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }

    /**
     * Leaves an existing typeface alone. Otherwise it tries the family name, then maps
     * fontFamilyIndex: 1 to sans serif, 2 to serif, 3 to monospace and anything else to default.
     */
    public void ensureTypeface() {
        Typeface current = this.typeface;
        int style = this.textStyle;
        if (current == null && this.fontFamilyName != null) {
            this.typeface = Typeface.create(this.fontFamilyName, style);
        }
        if (this.typeface == null) {
            int i = this.fontFamilyIndex;
            if (i == 1) {
                this.typeface = Typeface.SANS_SERIF;
            } else if (i == 2) {
                this.typeface = Typeface.SERIF;
            } else if (i != 3) {
                this.typeface = Typeface.DEFAULT;
            } else {
                this.typeface = Typeface.MONOSPACE;
            }
            // The generic family also gets textStyle applied.
            this.typeface = Typeface.create(this.typeface, style);
        }
    }

    /**
     * Probes for the font with the final flag true, unlike resolveFont. A non-null result sends
     * the caller down the synchronous path.
     */
    public boolean hasFontResource(Context context) {
        Typeface loaded;
        if (this.fontResId != 0 && !context.isRestricted()) {
            loaded = fontres.FontResources.loadFont(context, this.fontResId, new TypedValue(), 0, null, false, true);
        } else {
            loaded = null;
        }
        return loaded != null;
    }

    public void applyTextAppearance(Context context, TextPaint textPaint, font.FontCallback callback) {
        // The font is applied first. Colour and shadow are set at once and do not wait for an
        // async font load.
        applyFontAsync(context, textPaint, callback);
        ColorStateList textColors = this.textColor;
        // The colour is picked for the paint's current drawableState, falling back to the list's
        // default. With no list the paint gets opaque black (-16777216 is 0xFF000000).
        textPaint.setColor(textColors != null ? textColors.getColorForState(textPaint.drawableState, textColors.getDefaultColor()) : -16777216);
        ColorStateList shadowColors = this.shadowColor;
        // With no shadow colour the value is 0, which is fully transparent, so no shadow shows.
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColors != null ? shadowColors.getColorForState(textPaint.drawableState, shadowColors.getDefaultColor()) : 0);
    }
}
