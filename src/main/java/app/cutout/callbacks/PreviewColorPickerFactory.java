/*
 * Stateless Function0 that supplies the watermark package's ColorPickerFragment to whichever host
 * invokes it.
 */
package app.cutout.callbacks;

import app.cutout.watermark.ColorPickerFragment;

import kotlin.jvm.functions.Function0;

public final class PreviewColorPickerFactory implements Function0 {
    @Override
    public final Object invoke() {
        // Each invoke builds a new ColorPickerFragment.
        return new ColorPickerFragment();
    }
}
