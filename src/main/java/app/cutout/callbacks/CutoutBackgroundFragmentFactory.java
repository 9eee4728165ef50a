/*
 * Creates a fresh CutoutBackgroundFragment on every invoke; no instance is cached or reused here.
 */
package app.cutout.callbacks;

import app.cutout.watermark.CutoutBackgroundFragment;
import kotlin.jvm.functions.Function0;

public final class CutoutBackgroundFragmentFactory implements Function0 {

    public CutoutBackgroundFragmentFactory() {
    }

    @Override
    public final Object invoke() {
        return new CutoutBackgroundFragment();
    }
}
