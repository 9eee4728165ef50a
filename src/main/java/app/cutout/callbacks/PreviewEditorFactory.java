package app.cutout.callbacks;

import app.cutout.watermark.CalneMexFragment;

import kotlin.jvm.functions.Function0;

public final class PreviewEditorFactory implements Function0 {
    @Override
    public final Object invoke() {
        // Each invoke builds a new CalneMexFragment.
        return new CalneMexFragment();
    }
}
