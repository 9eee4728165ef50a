/*
 * Supplies a default value chosen by kind: Boolean.FALSE for 0, and a CouponDefaultState for any
 * other kind.
 */
package app.cutout.callbacks;

import coupon.CouponDefaultState;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Boolean.FALSE;
            // A new state object is built on every invocation, so callers never share one.
            default:
                return new CouponDefaultState();
        }
    }
}
