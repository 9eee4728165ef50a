package app.cutout.support;

import app.bitmap.AiLabelPaintFactory;

public final class LayerFactory implements cm.a_2 {
    @Override
    public Object invoke() {
        // Returns a fresh text paint from AiLabelPaintFactory on each call.
        return AiLabelPaintFactory.createTextPaint();
    }
}
