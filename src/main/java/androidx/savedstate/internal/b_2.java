/*
 * Exposes SavedStateRegistryImpl.b() as a no-argument Function0, returning its result unchanged.
 */
package androidx.savedstate.internal;

import kotlin.jvm.functions.Function0;

public final class b_2 implements Function0 {
    @Override
    public final Object invoke() {
        return SavedStateRegistryImpl.b();
    }
}
