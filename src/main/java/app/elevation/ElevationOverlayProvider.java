/*
 * Tints a surface color to show elevation, using theme values read once in the constructor. These
 * are whether overlays are on, the overlay and accent colors, the surface color and the screen
 * density. compositeOverlay returns any color that is not the theme surface unchanged. Otherwise
 * it blends in the overlay color, plus a faint accent, at a strength that rises with elevation.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import androidx.core.graphics.ColorUtils;

import com.ralnevan.app.R;

public final class ElevationOverlayProvider {

  /**
   * Accent alpha: 255 * 0.02 = 5.1, rounded to 5.
   */
  public static final int MAX_ELEVATION_ALPHA = Math.round(255 * 0.02f);

  public final boolean enabled;

  public final int overlayColor;

  public final int accentColor;

  public final int surfaceColor;

  public final float density;

  public ElevationOverlayProvider(Context context) {
    this.enabled =
        MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor =
        MaterialColors.getColor(context, R.attr.elevationOverlayColor, Color.TRANSPARENT);
    this.accentColor =
        MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, Color.TRANSPARENT);
    this.surfaceColor =
        MaterialColors.getColor(context, R.attr.colorSurface, Color.TRANSPARENT);
    this.density = context.getResources().getDisplayMetrics().density;
  }

  /** Returns the surface color with the elevation overlay composited on it; other colors are returned unchanged. */
  public final int compositeOverlay(float elevation, int backgroundColor) {
    // Alpha is ignored when matching, so a translucent version of the surface color still gets the
    // overlay.
    if (!enabled || ColorUtils.setAlphaComponent(backgroundColor, 255) != surfaceColor) {
      return backgroundColor;
    }

    float overlayAlphaFraction = 0;
    if (density > 0 && elevation > 0) {
      // Example: elevation 8 px at density 2 is 4 dp. ln(1 + 4) ≈ 1.609, times 4.5 ≈ 7.24, plus 2
      // ≈ 9.24, divided by 100 gives about 0.092. A zero elevation or density leaves the fraction
      // at 0.
      float elevationDp = elevation / density;
      // Overlay alpha grows logarithmically with the elevation in dp
      overlayAlphaFraction = ((4.5f * ((float) Math.log1p(elevationDp))) + 2) / 100f;
    }
    // Clamp alpha to [0,1]
    overlayAlphaFraction = Math.min(overlayAlphaFraction, 1f);

    int backgroundAlpha = Color.alpha(backgroundColor);
    int opaqueBackgroundColor = ColorUtils.setAlphaComponent(backgroundColor, 255);
    int compositedColor =
        MaterialColors.layer(opaqueBackgroundColor, overlayColor, overlayAlphaFraction);

    // The accent is skipped when there is no overlay or when the theme accent is fully
    // transparent.
    if (overlayAlphaFraction > 0 && accentColor != Color.TRANSPARENT) {
      // Add a transparent accent compositing overlay
      int transparentAccentColor = ColorUtils.setAlphaComponent(accentColor, MAX_ELEVATION_ALPHA);
      compositedColor = ColorUtils.compositeColors(transparentAccentColor, compositedColor);
    }

    // The blend is done on an opaque copy, and then the input's original alpha is put back.
    return ColorUtils.setAlphaComponent(compositedColor, backgroundAlpha);
  }
}
