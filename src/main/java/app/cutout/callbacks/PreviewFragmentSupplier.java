/*
 * Returns a newly built RemoveWatermarkFragment each time it is invoked; nothing is cached.
 */
package app.cutout.callbacks;

import app.cutout.watermark.RemoveWatermarkFragment;

import kotlin.jvm.functions.Function0;

public final class PreviewFragmentSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return new RemoveWatermarkFragment();
    }
}
