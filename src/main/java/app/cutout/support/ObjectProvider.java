/*
 * Supplies a fresh BitmapFilterProcessor on each invoke, so no two calls share an instance.
 */
package app.cutout.support;

import filter.BitmapFilterProcessor;

import kotlin.jvm.functions.Function0;

/**
 * Creates a new {@link BitmapFilterProcessor}.
 */
public final class ObjectProvider implements Function0 {

    @Override
    public final Object invoke() {
        return new BitmapFilterProcessor();
    }
}
