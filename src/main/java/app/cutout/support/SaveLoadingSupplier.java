package app.cutout.support;

import view.helper.PaintFactory;

public final class SaveLoadingSupplier implements kotlin.jvm.functions.Function0 {
    @Override // hm.Function0
    public final Object invoke() {
        // Holds no state and delegates each call to the helper paint factory.
        return PaintFactory.createPaint(1, true, true);
    }
}
