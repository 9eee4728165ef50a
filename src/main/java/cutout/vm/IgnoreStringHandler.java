/*
 * Returns Unit for any argument, null included. DecodeCutoutBitmapHandler uses it to drop the
 * cache result.
 */
package cutout.vm;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class IgnoreStringHandler implements Function1<Object, Unit> {
    @Override
    public final Unit invoke(Object ignored) {
        return Unit.INSTANCE;
    }
}
