/*
 * Picks one of four results by the kind fixed at construction: the value of om.e0_2.b() for 0, a
 * new Paint for 1, a shape from ShapeFactory for 2, and Unit for any other kind.
 */
package account.binding;

import app.bitmap.PaintFactory;
import app.support.ShapeFactory;

public final class ChoiceAction implements cm.a_2 {
    public final int kind;

    public ChoiceAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return om.e0_2.b();
            case 1:
                return PaintFactory.create(1, true);
            case 2:
                return ShapeFactory.create(1, true, true);
            // Any kind other than 0, 1 or 2 lands here, negative ones included.
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
