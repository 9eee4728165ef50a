/*
 * Function0 whose invoke does nothing but return Unit.
 */
package app.user;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class UnitAction implements Function0 {
    public UnitAction() {
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
