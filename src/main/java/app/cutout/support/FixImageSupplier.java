/*
 * Returns what OutlinePaintFactory.createStrokePaint produces, on every invoke.
 */
package app.cutout.support;

import app.cutout.cache.OutlinePaintFactory;

public final class FixImageSupplier implements kotlin.jvm.functions.Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return OutlinePaintFactory.createStrokePaint();
    }
}
