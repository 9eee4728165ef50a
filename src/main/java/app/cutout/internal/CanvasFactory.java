/*
 * Supplies a new, empty Canvas on each invoke.
 */
package app.cutout.internal;

import android.graphics.Canvas;

import kotlin.jvm.functions.Function0;

public final class CanvasFactory implements Function0<Canvas> {

    @Override
    public final Canvas invoke() {
        return new Canvas();
    }
}
