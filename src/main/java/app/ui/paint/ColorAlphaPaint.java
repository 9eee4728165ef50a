/*
 * Paint subclass that clamps alpha to 0..255 and, below API level R, applies it by rewriting the
 * top byte of the colour instead of calling Paint.setAlpha; text locale changes are ignored.
 */
package app.ui.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

public final class ColorAlphaPaint extends Paint {
    public ColorAlphaPaint() {
    }

    public ColorAlphaPaint(int flags) {
        super(flags);
    }

    /**
     * Anti-aliasing is always on when a blend mode is given.
     */
    public ColorAlphaPaint(PorterDuff.Mode mode) {
        super(Paint.ANTI_ALIAS_FLAG);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override // android.graphics.Paint
    public final void setAlpha(int alpha) {
        // For example, alpha 300 clamps to 255, and colour 0x80112233 becomes 0xFF112233 while its
        // RGB bits are kept.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Put the clamped alpha into the top byte of the color
            setColor((Math.max(0, Math.min(255, alpha)) << 24) | (getColor() & 0xffffff));
        } else {
            super.setAlpha(Math.max(0, Math.min(255, alpha)));
        }
    }

    /**
     * The empty body discards any locale list passed in.
     */
    @Override // android.graphics.Paint
    public final void setTextLocales(@NonNull LocaleList localeList) {
    }
}
