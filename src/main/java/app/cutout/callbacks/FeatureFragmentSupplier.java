/*
 * Returns a new ShadowAdjustFragment, with no arguments, on every call.
 */
package app.cutout.callbacks;

import app.cutout.watermark.ShadowAdjustFragment;

public final class FeatureFragmentSupplier implements kotlin.jvm.functions.Function0 {
    @Override
    public final Object invoke() {
        return new ShadowAdjustFragment();
    }
}
