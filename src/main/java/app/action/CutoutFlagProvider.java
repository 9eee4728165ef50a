/*
 * Returns a value picked by variant: variant 0 gives Unit, variant 1 a new anti-aliased Paint from
 * PaintFactory on each call, and any other variant Boolean.FALSE.
 */
package app.action;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import view.helper.PaintFactory;

public final class CutoutFlagProvider implements Function0 {
    public final int variant;

    public CutoutFlagProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true, true);
            default:
                return Boolean.FALSE;
        }
    }
}
