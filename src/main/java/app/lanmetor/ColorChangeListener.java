/*
 * Two callbacks that each receive a start color, an end color and whether the gradient is radial.
 */
package app.lanmetor;

import androidx.annotation.ColorInt;

/**
 * Callback for color selection.
 */
public interface ColorChangeListener {
    void onColorPreview(int startColor, int endColor, boolean isRadialGradient);
    void onColorChanged(@ColorInt int startColor, @ColorInt int endColor, boolean isRadialGradient);
}
