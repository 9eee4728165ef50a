package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity;

import app.cutout.watermark.RemoveWatermarkFragment;

public final class PreviewFragmentSupplier implements cm.a_2 {
    /**
     * Each call creates a fresh RemoveWatermarkFragment for the caller to own.
     */
    @Override
    public final Object invoke() {
        int i = CutoutPreviewActivity.DEFAULT_VALUE;
        return new RemoveWatermarkFragment();
    }
}
