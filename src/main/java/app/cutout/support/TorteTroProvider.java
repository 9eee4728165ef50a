package app.cutout.support;

import app.bitmap.PaintFactory2;
import app.functional.Function0;

public final class TorteTroProvider implements Function0 {
    @Override // app.functional.Function0
    public final Object invoke() {
        // Each call delegates to PaintFactory2.createStrokePaint.
        return PaintFactory2.createStrokePaint();
    }
}
