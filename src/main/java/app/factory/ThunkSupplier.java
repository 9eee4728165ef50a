package app.factory;

import app.functional.Function0;

import om.e0_2;

/**
 * Supplies whatever e0_2.b() returns, calling it anew on each invoke.
 */
public final class ThunkSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return e0_2.b();
    }
}
