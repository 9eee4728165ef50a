/*
 * Returns whatever ShapeFactory.create(1, true, true) yields on each invoke; the stored kind
 * selects a branch, but every branch makes that same call.
 */
package app.cutout.support;

import app.functional.Function0;
import app.support.ShapeFactory;

public final class PreviewProvider implements Function0 {
    public final int kind;

    public PreviewProvider(int i) {
        this.kind = i;
    }

    @Override // app.functional.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ShapeFactory.create(1, true, true);
            default:
                return ShapeFactory.create(1, true, true);
        }
    }
}
