/*
 * Untyped supplier that returns a new RemoveWatermarkFragment per call, like
 * PreviewFragmentSupplier.
 */
package app.cutout.callbacks;

import app.cutout.watermark.RemoveWatermarkFragment;

public final class ViewFragmentSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return new RemoveWatermarkFragment();
    }
}
