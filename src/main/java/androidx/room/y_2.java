/*
 * A zero-argument callback where kind 0 returns TriggerBasedInvalidationTracker.e(). Any other
 * kind constructs a new BitmapFilterFactory and returns the result of invoking it, and that
 * factory is not kept afterward.
 */
package androidx.room;

import app.functional.Function0;

import app.cutout.support.BitmapFilterFactory;

public final class y_2 implements Function0 {
    @Override // app.functional.Function0
    public final Object invoke() {
        int kind = this.a;
        switch (kind) {
            case 0:
                return TriggerBasedInvalidationTracker.e();
            default:
                return new BitmapFilterFactory().invoke();
        }
    }

    public final int a;

    public y_2(int kind) {
        this.a = kind;
    }
}
