package app.cutout.callbacks;

import app.cutout.watermark.ColorPickerFragment;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity;

import kotlin.jvm.functions.Function0;

public final class PreviewColorPickerFactory implements Function0 {
    @Override
    public final Object invoke() {
        int i = CutoutPreviewActivity.defaultIndex;
        // Each invoke builds a new ColorPickerFragment.
        return new ColorPickerFragment();
    }
}
