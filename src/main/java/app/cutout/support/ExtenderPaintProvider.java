/*
 * Lazily supplies a paint from view.helper.PaintFactory, built with the anti-alias flag and two
 * true options.
 */
package app.cutout.support;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;

import view.helper.PaintFactory;

public final class ExtenderPaintProvider implements Function0 {

    @Override
    public final Object invoke() {
        return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true, true);
    }
}
