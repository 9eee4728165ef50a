package app.cutout.support;

import app.cutout.cache.PaintFactory;

import kotlin.jvm.functions.Function0;

/**
 * Creates the paint used by the text color view.
 */
public final class TextColorPaintProvider implements Function0 {

    /**
     * Returns a new paint on every call.
     */
    @Override
    public final Object invoke() {
        return PaintFactory.createPaint(1, true);
    }
}
