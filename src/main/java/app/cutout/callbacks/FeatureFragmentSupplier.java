package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import app.cutout.watermark.ShadowAdjustFragment;

public final class FeatureFragmentSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Returns a new ShadowAdjustFragment, with no arguments, on every call.
     */
    @Override
    public final Object invoke() {
        int i = CutoutActivity.DEFAULT_FROM;
        return new ShadowAdjustFragment();
    }
}
