/*
 * Variant 0 returns Unit; any other variant returns a fresh PointF at (0, 0), a new object on each
 * invoke.
 */
package app.action;

import android.graphics.PointF;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class PointFProvider implements Function0 {
    public final int variant;

    public PointFProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new PointF();
        }
    }
}
