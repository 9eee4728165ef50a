/*
 * Supplies one of two objects chosen by the type fixed at construction: type 0 returns a paint
 * from PaintFactory, and any other type returns a view state built from a DefaultViewState.
 */
package app.cutout.support;

import pb.DefaultViewState;
import pb.ViewStateFactory;
import view.helper.PaintFactory;

public final class CutoutGuideSupplier implements kotlin.jvm.functions.Function0 {
    public final int type;

    public CutoutGuideSupplier(int i) {
        this.type = i;
    }

    @Override // hm.Function0
    public final Object invoke() {
        int i = this.type;
        switch (i) {
            case 0:
                return PaintFactory.createPaint(1, true, true);
            default:
                return ViewStateFactory.create(new DefaultViewState(0));
        }
    }
}
