package app.cutout.support;

import app.functional.Function0;
import app.support.ShapeFactory;

public final class PickColorProvider implements Function0 {
    @Override // app.functional.Function0
    public final Object invoke() {
        // Each call returns a new ShapeFactory.create(1, true, true) result.
        return ShapeFactory.create(1, true, true);
    }
}
