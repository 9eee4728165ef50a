/*
 * Creates a new PaintPreviewAdapter on every invoke, with no arguments and no caching.
 */
package app.cutout.painting;

import app.cutout.adapter.PaintPreviewAdapter;
import kotlin.jvm.functions.Function0;

public final class PaintPreviewAdapterFactory implements Function0 {
    public PaintPreviewAdapterFactory() {
    }

    @Override
    public final Object invoke() {
        return new PaintPreviewAdapter();
    }
}
