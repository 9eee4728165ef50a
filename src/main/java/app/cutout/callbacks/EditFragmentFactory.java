package app.cutout.callbacks;

import app.cutout.watermark.RemoveWatermarkFragment;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import kotlin.jvm.functions.Function0;

public final class EditFragmentFactory implements Function0 {
    @Override
    public final Object invoke() {
        int i = CutoutActivity.DEFAULT_FROM;
        // Each invoke builds a new RemoveWatermarkFragment.
        return new RemoveWatermarkFragment();
    }
}
