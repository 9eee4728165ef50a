/*
 * Supplies one of three objects by type: a text paint from OutlinePaintFactory for type 0, a new
 * empty ArrayList for type 1, and a new PaintResultPreviewAdapter for any other type.
 */
package app.cutout.support;

import ai.painting.PaintResultPreviewAdapter;
import app.cutout.cache.OutlinePaintFactory;

import java.util.ArrayList;

public final class ListSupplier implements kotlin.jvm.functions.Function0 {
    public final int type;

    public ListSupplier(int type) {
        this.type = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return OutlinePaintFactory.createTextPaint();
            case 1:
                return new ArrayList<>();
            default:
                return new PaintResultPreviewAdapter();
        }
    }
}
