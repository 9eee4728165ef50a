/*
 * Paint subclass that can be built with a PorterDuff transfer mode and anti-aliasing. It ignores
 * text locale changes and clamps alpha to 0–255 before applying it.
 */
package paint.xfermode;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

import androidx.annotation.NonNull;

import graphics.DrawUtils;

public final class XfermodePaint extends Paint {
    public XfermodePaint() {
    }

    @Override // android.graphics.Paint
    public final void setTextLocales(@NonNull LocaleList localeList) {
    }

    public XfermodePaint(int i) {
        super(i);
    }

    @Override // android.graphics.Paint
    public final void setAlpha(int i) {
        // Below API 30 the clamped alpha is written into the color's top byte
        if (Build.VERSION.SDK_INT < 30) {
            int color = getColor();
            PointF point = DrawUtils.sharedPoint;
            // For example, setAlpha(300) on red 0xFFFF0000 clamps to 255 and keeps the low 24
            // color bits, giving 0xFFFF0000. setAlpha(-5) gives 0x00FF0000.
            setColor((Math.max(0, Math.min(255, i)) << 24) | (color & 16777215));
        } else {
            PointF point = DrawUtils.sharedPoint;
            super.setAlpha(Math.max(0, Math.min(255, i)));
        }
    }

    public XfermodePaint(PorterDuff.Mode mode) {
        // Flag value 1 is Paint.ANTI_ALIAS_FLAG.
        super(1);
        setXfermode(new PorterDuffXfermode(mode));
    }
}
