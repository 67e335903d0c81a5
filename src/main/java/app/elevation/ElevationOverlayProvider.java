/*
 * Reads the elevation-overlay theme attributes and the screen density once, in the constructor,
 * and stores them in final fields. compositeOverlay then tints a background by elevation, but only
 * when the overlay is enabled and the background's opaque form equals the theme surface color. The
 * overlay color is layered in with a strength that grows with elevation. A faint accent layer is
 * added on top, and the caller's original alpha is put back at the end.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;
import dev.markgroup.hband6.R;

public class ElevationOverlayProvider {

  public final boolean enabled;

  @ColorInt public final int overlayColor;

  @ColorInt public final int accentColor;

  @ColorInt public final int surfaceColor;

  public final float displayDensity;

  public ElevationOverlayProvider(Context context) {
    // Each lookup falls back to false or 0 when the theme does not define the attribute, so an
    // unthemed context leaves the overlay disabled.
    boolean overlayEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    int resolvedOverlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
    int resolvedAccentColor = MaterialColors.getColor(context, R.attr.elevationOverlayAccentColor, 0);
    int resolvedSurfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
    float density = context.getResources().getDisplayMetrics().density;
    enabled = overlayEnabled;
    overlayColor = resolvedOverlayColor;
    accentColor = resolvedAccentColor;
    surfaceColor = resolvedSurfaceColor;
    displayDensity = density;
  }

  @ColorInt
  public int compositeOverlay(@ColorInt int backgroundColor, float elevation) {
    // Alpha is forced to 255 before comparing, so a translucent surface color still counts as the
    // surface and gets the overlay.
    if (!enabled || ColorUtils.setAlphaComponent(backgroundColor, 255) != surfaceColor) {
      return backgroundColor;
    }

    // Overlay strength grows logarithmically with the elevation in dp and is capped at 1
    float overlayAlphaFraction;
    // The negated comparisons also send NaN density or elevation to the zero branch. Example:
    // elevation 8 px at density 2 gives 4 dp, log1p(4)≈1.609, times 4.5 plus 2 is 9.24, so the
    // fraction is 0.0924.
    if (!(displayDensity <= 0.0f) && !(elevation <= 0.0f)) {
      overlayAlphaFraction = Math.min(((float) Math.log1p(elevation / displayDensity) * 4.5f + 2.0f) / 100.0f, 1.0f);
    } else {
      overlayAlphaFraction = 0.0f;
    }
    int backgroundAlpha = Color.alpha(backgroundColor);
    int compositeBackgroundColor = MaterialColors.layer(ColorUtils.setAlphaComponent(backgroundColor, 255), overlayColor, overlayAlphaFraction);
    if (overlayAlphaFraction > 0.0f && accentColor != Color.TRANSPARENT) {
      // The accent is laid down at alpha 5 out of 255, which is DEFAULT_ELEVATION_ROUNDING.
      int accentCompositeOverlayColor = ColorUtils.setAlphaComponent(accentColor, DEFAULT_ELEVATION_ROUNDING);
      compositeBackgroundColor = ColorUtils.compositeColors(accentCompositeOverlayColor, compositeBackgroundColor);
    }
    // Compositing works on an opaque color, so the caller's alpha is restored here.
    return ColorUtils.setAlphaComponent(compositeBackgroundColor, backgroundAlpha);
  }

  /**
   * Math.round of this literal yields 5.
   */
  public static final int DEFAULT_ELEVATION_ROUNDING = (int) Math.round(5.1000000000000005);

}
