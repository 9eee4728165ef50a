/*
 * Returns an object chosen by kind. Kind 0 yields AiLabelPaintFactory's text paint, and kind 1
 * yields Unit. Any other kind yields a ShapeFactory paint switched to FILL style.
 */
package app.cutout.support;

import android.graphics.Paint;

import app.bitmap.AiLabelPaintFactory;
import app.functional.Function0;
import kotlin.Unit;
import app.support.ShapeFactory;

public final class HomeMenuPaintProvider implements Function0 {
    public final int kind;

    public HomeMenuPaintProvider(int i) {
        this.kind = i;
    }

    @Override // app.functional.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AiLabelPaintFactory.createTextPaint();
            case 1:
                // No action is taken for this kind; the caller only gets Unit.
                return Unit.INSTANCE;
            default: {
                Paint paint = ShapeFactory.create(1, true, true);
                paint.setStyle(Paint.Style.FILL);
                return paint;
            }
        }
    }
}
