/*
 * Builds and returns a new CutoutScaleFragment on each call, sharing no state between calls.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity;

import app.cutout.watermark.CutoutScaleFragment;

public final class ItemFragmentSupplier implements cm.a_2 {
    @Override
    public final Object invoke() {
        int i = LorroVexActivity.DEFAULT_STATE;
        return new CutoutScaleFragment();
    }
}
