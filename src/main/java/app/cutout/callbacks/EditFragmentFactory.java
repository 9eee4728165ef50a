/*
 * Stateless Function0 that returns a new RemoveWatermarkFragment from the watermark package on
 * every invoke.
 */
package app.cutout.callbacks;

import app.cutout.watermark.RemoveWatermarkFragment;

import kotlin.jvm.functions.Function0;

public final class EditFragmentFactory implements Function0 {
    @Override
    public final Object invoke() {
        return new RemoveWatermarkFragment();
    }
}
