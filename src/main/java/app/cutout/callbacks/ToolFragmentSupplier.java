/*
 * Typed supplier that returns a new CutoutRotateFragment on every call, so callers need no cast.
 */
package app.cutout.callbacks;

import app.cutout.watermark.CutoutRotateFragment;

import kotlin.jvm.functions.Function0;

public final class ToolFragmentSupplier implements Function0<CutoutRotateFragment> {
    @Override
    public final CutoutRotateFragment invoke() {
        return new CutoutRotateFragment();
    }
}
