/*
 * Returns ShapeFactory.create(1, true, true) when kind is 1 and Unit for every other kind,
 * including the explicit 0 case.
 */
package account.binding;

import app.support.ShapeFactory;

public final class ResourceBranchAction implements cm.a_2 {
    public final int kind;

    public ResourceBranchAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return ShapeFactory.create(1, true, true);
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
