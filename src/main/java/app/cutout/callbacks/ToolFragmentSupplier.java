package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import app.cutout.watermark.CutoutRotateFragment;

public final class ToolFragmentSupplier implements cm.a_2 {
    /**
     * Each call creates a fresh CutoutRotateFragment; nothing is reused.
     */
    @Override
    public final Object invoke() {
        int i = CutoutActivity.DEFAULT_FROM;
        return new CutoutRotateFragment();
    }
}
