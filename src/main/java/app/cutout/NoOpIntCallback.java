/*
 * Int callback that accepts a value, does nothing with it and returns Unit.
 */
package app.cutout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpIntCallback implements Function1<Object, Object> {
    @Override
    public Object invoke(Object value) {
        ((Integer) value).intValue();
        return Unit.INSTANCE;
    }
}
