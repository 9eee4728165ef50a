package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import app.cutout.watermark.RemoveWatermarkFragment;

public final class ViewFragmentSupplier implements kotlin.jvm.functions.Function0 {
    /**
     * Each call creates a fresh RemoveWatermarkFragment for the caller to own.
     */
    @Override
    public final Object invoke() {
        int i = CutoutActivity.DEFAULT_FROM;
        return new RemoveWatermarkFragment();
    }
}
