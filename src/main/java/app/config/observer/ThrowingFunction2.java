/*
 * A two-argument function whose invoke always throws NullPointerException, because it throws null.
 */
package app.config.observer;

import kotlin.jvm.functions.Function2;

public final class ThrowingFunction2 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        throw null;
    }
}
