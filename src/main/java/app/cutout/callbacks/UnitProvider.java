/*
 * Function0 that does nothing and returns Unit, for places that need a no-op callback.
 */
package app.cutout.callbacks;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitProvider implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
