/*
 * Static helpers that read a colour list or drawable attribute from a TypedArray. Each tries the
 * attribute's resource ID through AppCompatResources first and, failing that, reads straight from
 * the array. A separate helper checks for a large font scale.
 */
package app.textappearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

public final class AttributeLoader {

    /**
     * Going through AppCompatResources lets a referenced colour resource resolve with AppCompat's
     * handling rather than only the framework's.
     */
    public static ColorStateList readColorStateList(Context ctx, TypedArray ta, int index) {
        if(ta.hasValue(index)) {
            // An attribute that holds an inline colour rather than a reference yields resource ID
            // 0, so the lookup is skipped and the array value is used.
            final int id = ta.getResourceId(index, 0);
            if(id != 0) {
                final ColorStateList result = AppCompatResources.getColorStateList(ctx, id);
                if(result != null) {
                    return result;
                }
            }
        }
        
        // Also reached when the attribute is absent, in which case the array returns null.
        return ta.getColorStateList(index);
    }

    /**
     * Same lookup as readColorStateList, over AppCompat's TintTypedArray wrapper.
     */
    public static ColorStateList readColorStateListCompat(Context ctx, TintTypedArray compat, int index) {
        if(compat.hasValue(index)) {
            final int id = compat.getResourceId(index, 0);
            if(id != 0) {
                final ColorStateList result = AppCompatResources.getColorStateList(ctx, id);
                if(result != null) {
                    return result;
                }
            }
        }

        return compat.getColorStateList(index);
    }

    public static Drawable readDrawable(Context ctx, TypedArray ta, int index) {
        if(ta.hasValue(index)) {
            final int id = ta.getResourceId(index, 0);
            if(id != 0) {
                final Drawable result = AppCompatResources.getDrawable(ctx, id);
                if(result != null) {
                    return result;
                }
            }
        }

        return ta.getDrawable(index);
    }

    public static boolean isLargeFontScale(Context ctx) {
        // True from 1.3 upward: a scale of 1.3 counts and 1.29 does not.
        return ctx.getResources().getConfiguration().fontScale >= 1.3f;
    }

}
