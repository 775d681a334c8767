package ui.radio;

import common.util.AppUserUtils;
import common.util.GlideImageEngine;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.t_2;

import com.gyf.immersionbar.R;

import overlay.ThemeOverlayWrapper;

import theme.StyledAttributes;

import tint.CompoundButtonTint;

import app.textappearance.AttributeLoader;

/**
 * Radio button with an optional theme-derived tint; a tint given in the styled attributes wins
 * over it.
 */
public final class TintedRadioButton extends t_2 {
    public static final int[][] stateList;

    static {
        // Rows pair by index with the colors array built below; a negated state id means that
        // state must be absent.
        int[] radioSelectedStates = new int[]{16842912, 16842910};
        int[] radioUnselectedStates = new int[]{-16842912, 16842910};
        int[] radioSelectedDisabledStates = new int[]{16842912, -16842910};
        int[] radioUnselectedDisabledStates = new int[]{-16842912, -16842910};
        stateList = new int[][]{radioSelectedStates, radioUnselectedStates, radioSelectedDisabledStates, radioUnselectedDisabledStates};
    }

    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public TintedRadioButton(Context _context, AttributeSet _attrs) {
        super(ThemeOverlayWrapper.wrap(_context,
                _attrs,
                R.attr.radioButtonStyle,
                com.ralnevan.app.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                _attrs);

        Context context = getContext();
        TypedArray typedArray = StyledAttributes.obtain(context, _attrs, GlideImageEngine.radioButtonAttrs, R.attr.radioButtonStyle, com.ralnevan.app.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        if (typedArray.hasValue(0)) {
            ColorStateList colorStateList = AttributeLoader.readColorStateList(context, typedArray, 0);
            CompoundButtonTint.setTintList(this, colorStateList);
        }
        this.useMaterialThemeColors = typedArray.getBoolean(1, false);
        typedArray.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped when a tint list already exists, so a tint read from XML in the constructor is
        // kept.
        if (this.useMaterialThemeColors && CompoundButtonTint.getTintList(this) == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached; later theme changes do not update it.
        if (materialTintList == null) {
            int colorControlActivated = AppUserUtils.resolveThemeColor(R.attr.colorControlActivated, this);
            int colorOnSurface = AppUserUtils.resolveThemeColor(com.ralnevan.app.R.attr.colorOnSurface, this);
            int colorSurface = AppUserUtils.resolveThemeColor(com.ralnevan.app.R.attr.colorSurface, this);
            int[] colors = new int[stateList.length];
            colors[0] = AppUserUtils.blendColors(1.0F, colorSurface, colorControlActivated);
            colors[1] = AppUserUtils.blendColors(0.54F, colorSurface, colorOnSurface);
            // Both disabled rows share the 0.38 weight, so disabled looks the same whether checked
            // or unchecked.
            colors[2] = AppUserUtils.blendColors(0.38F, colorSurface, colorOnSurface);
            colors[3] = AppUserUtils.blendColors(0.38F, colorSurface, colorOnSurface);
            materialTintList = new ColorStateList(stateList, colors);
        }
        return materialTintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false clears the tint list entirely, including one read from XML.
        CompoundButtonTint.setTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
