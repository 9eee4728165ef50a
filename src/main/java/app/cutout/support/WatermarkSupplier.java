/*
 * Both branches make the same PaintFactory call with the anti-alias flag and two true options, so
 * the type does not change the result.
 */
package app.cutout.support;

import android.graphics.Paint;

import view.helper.PaintFactory;

public final class WatermarkSupplier implements kotlin.jvm.functions.Function0 {
    public final int type;

    public WatermarkSupplier(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true, true);
            default:
                return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true, true);
        }
    }
}
