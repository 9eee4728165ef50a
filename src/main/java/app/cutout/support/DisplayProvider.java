/*
 * No-op action: invoke does nothing and returns Unit.
 */
package app.cutout.support;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DisplayProvider implements Function0 {

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
