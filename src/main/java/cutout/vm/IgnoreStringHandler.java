package cutout.vm;

import functions.Function1;
import stdlib.Unit;

/**
 * Callback that discards its argument and does nothing.
 */
public final class IgnoreStringHandler implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
