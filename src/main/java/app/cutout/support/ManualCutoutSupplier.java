/*
 * Returns the paint PaintFactory.createPaint builds with the anti-alias flag and both boolean
 * options set to true.
 */
package app.cutout.support;

import android.graphics.Paint;

import view.helper.PaintFactory;

public final class ManualCutoutSupplier implements kotlin.jvm.functions.Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true, true);
    }
}
