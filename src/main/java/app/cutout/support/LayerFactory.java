package app.cutout.support;

import app.bitmap.PaintFactory2;

public final class LayerFactory implements cm.a_2 {
    @Override
    public Object invoke() {
        // Returns a fresh text paint from PaintFactory2 on each call.
        return PaintFactory2.createTextPaint();
    }
}
