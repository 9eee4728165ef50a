/*
 * Ignores its argument and returns Unit. LorroVexViewModel uses it to discard cacheBgBitmap's
 * result.
 */
package cutout.vm;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IgnoreStringAction implements Function1 {
    @Override
    public final Object invoke(Object ignored) {
        return Unit.INSTANCE;
    }
}
