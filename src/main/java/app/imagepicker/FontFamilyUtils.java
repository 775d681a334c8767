/*
 * Checks whether a style resource sets a font family by reading both the platform attribute and
 * the library's own fontFamily attribute in one TypedArray.
 */
package app.imagepicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import com.gyf.immersionbar.R;

import kotlin.jvm.internal.Intrinsics;

public final class FontFamilyUtils {
    /**
     * Index 0 is the platform attribute and index 1 is the library attribute.
     * hasFontFamilyAttribute reads them by these positions.
     */
    public static final int[] fontFamilyAttrs = {android.R.attr.fontFamily, R.attr.fontFamily};
    public static final int[] textStyleAttrs = {android.R.attr.textStyle};
    public static final FontFamilyUtils INSTANCE = new FontFamilyUtils();
    public static int fontWeight;
    public static Typeface fontTypeface;

    public static boolean hasFontFamilyAttribute(Context context, int i) {
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(i, fontFamilyAttrs);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "context.theme.obtainStyl\u2026ResId, FONT_FAMILY_ATTRS)");
        try {
            return obtainStyledAttributes.hasValue(0) || obtainStyledAttributes.hasValue(1);
        } finally {
            // Recycled in finally, so the TypedArray is released even when hasValue throws.
            obtainStyledAttributes.recycle();
        }
    }
}
