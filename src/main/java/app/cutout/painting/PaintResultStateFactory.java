package app.cutout.painting;

import app.cutout.adapter.PaintPreviewAdapter;
import kotlin.jvm.functions.Function0;

/**
 * Each call yields a new PaintPreviewAdapter built with no arguments; the caller owns the returned
 * instance.
 */
public final class PaintResultStateFactory implements Function0 {
    public PaintResultStateFactory() {
    }

    @Override
    public final Object invoke() {
        return new PaintPreviewAdapter();
    }
}
