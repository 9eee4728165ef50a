/*
 * Makes an object per call, chosen by kind: the result of ShapeFactory.create(1, true, true) for
 * 0, a new TransformHelper(0, 7) for 1, and a new empty ArrayList otherwise.
 */
package app.cutout.support;

import app.functional.Function0;
import app.support.ShapeFactory;

import java.util.ArrayList;

public final class ManualCutoutProvider implements Function0 {
    public final int kind;

    public ManualCutoutProvider(int i) {
        this.kind = i;
    }

    @Override // app.functional.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ShapeFactory.create(1, true, true);
            case 1:
                return new TransformHelper(0, 7);
            default:
                return new ArrayList<>();
        }
    }
}
