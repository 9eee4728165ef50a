/*
 * Stateless Function0 that builds a new CutoutBgColorPickerFragment on every invoke, so each
 * caller gets its own fragment.
 */
package app.cutout.callbacks;

import app.cutout.ui.CutoutBgColorPickerFragment;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import kotlin.jvm.functions.Function0;

public final class ColorPickerFactory implements Function0 {
    @Override
    public final Object invoke() {
        int i = CutoutActivity.DEFAULT_FROM;
        return new CutoutBgColorPickerFragment();
    }
}
