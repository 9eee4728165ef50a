package app.cutout.support;

import app.bitmap.PaintFactory2;

public final class LayerFactory implements kotlin.jvm.functions.Function0 {
    @Override
    public Object invoke() {
        // Returns a fresh text paint from PaintFactory2 on each call.
        return PaintFactory2.createTextPaint();
    }
}
