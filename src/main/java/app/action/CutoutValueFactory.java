/*
 * Supplies a value chosen by variant: variant 0 returns whatever e0_2.b() gives, and every other
 * variant builds a new CheckerboardDrawer with the arguments 0 and 7 on each call.
 */
package app.action;

import app.cutout.support.CheckerboardDrawer;

import kotlin.jvm.functions.Function0;

import tm.e0_2;

public final class CutoutValueFactory implements Function0 {
    public final int variant;

    public CutoutValueFactory(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return e0_2.b();
            default:
                return new CheckerboardDrawer(0, 7);
        }
    }
}
