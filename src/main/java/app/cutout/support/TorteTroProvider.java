package app.cutout.support;

import app.bitmap.PaintFactory2;
import kotlin.jvm.functions.Function0;

public final class TorteTroProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call delegates to PaintFactory2.createStrokePaint.
        return PaintFactory2.INSTANCE.createStrokePaint();
    }
}
