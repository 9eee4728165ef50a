/*
 * No-op callback whose invoke does nothing and returns Unit.INSTANCE.
 */
package app.cutout.callbacks;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class UnitResultAction implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
