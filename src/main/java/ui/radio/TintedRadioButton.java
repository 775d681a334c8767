/*
 * A radio button that can take its button tint from the Material theme. The constructor wraps the
 * context in a theme overlay, applies any buttonTint from XML at once and records the
 * useMaterialThemeColors flag. onAttachedToWindow then applies the theme-derived tint only if that
 * flag is set and no tint list exists yet; the list itself is built lazily from theme colors and
 * cached.
 */
package ui.radio;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import app.textappearance.AttributeLoader;

public final class TintedRadioButton extends AppCompatRadioButton {
    /**
     * The four state sets line up by index with colors[0] to colors[3] in
     * getMaterialThemeColorsTintList. In a ColorStateList a negated attribute id means that state
     * must be absent, and the first matching set wins.
     */
    public static final int[][] stateList;

    static {
        int[] radioSelectedStates = new int[]{16842912, 16842910};
        int[] radioUnselectedStates = new int[]{-16842912, 16842910};
        int[] radioSelectedDisabledStates = new int[]{16842912, -16842910};
        int[] radioUnselectedDisabledStates = new int[]{-16842912, -16842910};
        stateList = new int[][]{radioSelectedStates, radioUnselectedStates, radioSelectedDisabledStates, radioUnselectedDisabledStates};
    }

    public ColorStateList materialTintList;
    public boolean useMaterialThemeColors;

    public TintedRadioButton(Context _context, AttributeSet _attrs) {
        // The overlay-wrapped context goes to super, so getContext() below returns it and the
        // style lookups see the overlay.
        super(MaterialThemeOverlay.wrap(_context,
                _attrs,
                R.attr.radioButtonStyle,
                com.ralnevan.app.R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
                _attrs);

        Context context = getContext();
        TypedArray typedArray = ThemeEnforcement.obtainStyledAttributes(context, _attrs, R.styleable.MaterialRadioButton, R.attr.radioButtonStyle, com.ralnevan.app.R.style.Widget_MaterialComponents_CompoundButton_RadioButton);

        if (typedArray.hasValue(R.styleable.MaterialRadioButton_buttonTint)) {
            ColorStateList colorStateList = AttributeLoader.readColorStateList(context, typedArray, R.styleable.MaterialRadioButton_buttonTint);
            CompoundButtonCompat.setButtonTintList(this, colorStateList);
        }
        this.useMaterialThemeColors = typedArray.getBoolean(R.styleable.MaterialRadioButton_useMaterialThemeColors, false);
        typedArray.recycle();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An explicit tint, from XML buttonTint or set in code, takes precedence over the theme
        // colors.
        if (this.useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            this.setUseMaterialThemeColors(true);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once per view and cached, so theme colors that change after the first call are not
        // picked up. Example: colors[1] is colorOnSurface at 54% opacity layered over
        // colorSurface.
        if (materialTintList == null) {
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorOnSurface = MaterialColors.getColor(this, com.ralnevan.app.R.attr.colorOnSurface);
            int colorSurface = MaterialColors.getColor(this, com.ralnevan.app.R.attr.colorSurface);
            int[] colors = new int[stateList.length];
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0F);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54F);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38F);
            materialTintList = new ColorStateList(stateList, colors);
        }
        return materialTintList;
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Passing false sets the tint list to null; it does not bring back a buttonTint read from
        // XML.
        CompoundButtonCompat.setButtonTintList(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}
