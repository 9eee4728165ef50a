/*
 * Chooses its result by the kind given at construction: Unit for 0, ShapeFactory.create(1, true,
 * true) for 1, and whatever AccountCenterActivity.noopCallback() returns for every other kind.
 */
package account.binding;

import com.dratalor.accountui.ui.activity.AccountCenterActivity;

import app.support.ShapeFactory;

public final class ChoiceActivityAction implements cm.a_2 {
    public final int kind;

    public ChoiceActivityAction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return ShapeFactory.create(1, true, true);
            // Negative kinds and any value above 1 all land here.
            default:
                return AccountCenterActivity.noopCallback();
        }
    }
}
