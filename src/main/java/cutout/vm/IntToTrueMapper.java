package cutout.vm;

import kotlin.jvm.functions.Function1;

/**
 * Ignores its argument and always returns Boolean.TRUE.
 */
public final class IntToTrueMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return Boolean.TRUE;
    }
}
