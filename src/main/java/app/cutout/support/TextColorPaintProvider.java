package app.cutout.support;

import android.graphics.Paint;

import app.bitmap.PaintFactory;

import kotlin.jvm.functions.Function0;

/**
 * Creates the paint used by the text color view.
 */
public final class TextColorPaintProvider implements Function0<Paint> {

    /**
     * Returns a new paint on every call.
     */
    @Override
    public final Paint invoke() {
        return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true);
    }
}
