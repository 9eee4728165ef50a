/*
 * Stateless Function0 that returns a new RemoveWatermarkFragment from app.cutout.ui, not the
 * same-named class in the watermark package, on each invoke.
 */
package app.cutout.callbacks;

import app.cutout.ui.RemoveWatermarkFragment;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity;

import kotlin.jvm.functions.Function0;

public final class PreviewFragmentFactory implements Function0 {
    @Override
    public final Object invoke() {
        int i = CutoutPreviewActivity.defaultIndex;
        return new RemoveWatermarkFragment();
    }
}
