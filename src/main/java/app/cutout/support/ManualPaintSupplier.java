/*
 * Type 0 returns a paint from app.bitmap.PaintFactory with the anti-alias flag and a true option,
 * and every other type does nothing and returns Unit.
 */
package app.cutout.support;

import android.graphics.Paint;

import app.bitmap.PaintFactory;
import kotlin.Unit;

public final class ManualPaintSupplier implements kotlin.jvm.functions.Function0 {
    public final int type;

    public ManualPaintSupplier(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true);
            default:
                return Unit.INSTANCE;
        }
    }
}
