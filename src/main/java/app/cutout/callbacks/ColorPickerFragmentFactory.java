/*
 * Creates a fresh ColorPickerFragment on every invoke; no instance is cached or reused here.
 */
package app.cutout.callbacks;

import kotlin.jvm.functions.Function0;
import app.cutout.watermark.ColorPickerFragment;

public final class ColorPickerFragmentFactory implements Function0 {
    public ColorPickerFragmentFactory() {
    }

    @Override
    public final Object invoke() {
        return new ColorPickerFragment();
    }
}
