/*
 * Adapts AiLabelPaintFactory's stroke paint to the Kotlin Function0 interface, so it can be passed
 * where a no-argument Kotlin function is expected.
 */
package app.cutout.support;

import app.bitmap.AiLabelPaintFactory;
import kotlin.jvm.functions.Function0;

public final class TorteTroProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call delegates to AiLabelPaintFactory.createStrokePaint.
        return AiLabelPaintFactory.INSTANCE.createStrokePaint();
    }
}
