package app.cutout.support;

import kotlin.jvm.functions.Function0;

import view.helper.PaintFactory;

/**
 * Supplies a new paint from view.helper.PaintFactory on each call.
 */
public final class ExtenderPaintProvider implements Function0 {

    @Override
    public final Object invoke() {
        return PaintFactory.createPaint(1, true, true);
    }
}
