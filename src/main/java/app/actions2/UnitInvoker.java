/*
 * A no-argument function whose invoke does nothing but return Unit.INSTANCE.
 */
package app.actions2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// 不做任何事的 Function0，返回 Unit。
public final class UnitInvoker implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
