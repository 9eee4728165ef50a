/*
 * Another Kotlin no-argument function that does nothing and just returns Unit when invoked.
 */
package app.bitmap3;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ConstantValueSupplierAlt implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
