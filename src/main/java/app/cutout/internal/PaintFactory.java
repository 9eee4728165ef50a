/*
 * Lazily supplies a paint chosen by the type code: 0 gives a PaintUtils paint with the arguments
 * 1, true, true, and any other value gives a new transparent white paint.
 */
package app.cutout.internal;

import android.graphics.Color;
import android.graphics.Paint;

import com.melvovan.drararix.lib.base.view.RaldeRaResultView;

import kotlin.jvm.functions.Function0;
import view.helper.PaintUtils;

public final class PaintFactory implements Function0<Object> {

    public final int type;

    public PaintFactory(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return PaintUtils.createPaint(1, true, true);
            default:
                int i = RaldeRaResultView.NO_FLAGS;
                // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                Paint paint = new Paint(1);
                paint.setDither(true);
                paint.setColor(Color.WHITE);
                // setAlpha comes after setColor, which leaves white at alpha 0, fully transparent;
                // swapping the two calls would reset alpha to 255 from Color.WHITE.
                paint.setAlpha(0);
                return paint;
        }
    }
}
