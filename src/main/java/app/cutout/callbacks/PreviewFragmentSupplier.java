package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity;

import app.cutout.watermark.RemoveWatermarkFragment;

import kotlin.jvm.functions.Function0;

public final class PreviewFragmentSupplier implements Function0 {
    /**
     * Each call creates a fresh RemoveWatermarkFragment for the caller to own.
     */
    @Override
    public final Object invoke() {
        int i = CutoutPreviewActivity.defaultIndex;
        return new RemoveWatermarkFragment();
    }
}
