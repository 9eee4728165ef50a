package androidx.savedstate.internal;

import gm.a_2;

public final class b_2 implements a_2 {
    @Override
    public final Object invoke() {
        // No input is used, and each invoke calls b() again without caching.
        return SavedStateRegistryImpl.b();
    }
}
