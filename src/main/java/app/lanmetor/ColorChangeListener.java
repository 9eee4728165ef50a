package app.lanmetor;

import androidx.annotation.ColorInt;

/**
 * Callback for color selection.
 */
public interface ColorChangeListener {
    void onColorPreview(int bgIndex, int textColor, boolean isTransparent);
    void onColorChanged(@ColorInt int bgIndex, @ColorInt int textColor, boolean isTransparent);
}
