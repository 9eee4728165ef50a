/*
 * Zero-argument supplier: kind 0 returns TriggerBasedInvalidationTracker.e(), any other kind
 * returns PaintFactory.createPaint(1, true, true).
 */
package androidx.room;

import com.melvovan.drararix.lib.base.view.RaldeRaResultView;

import kotlin.jvm.functions.Function0;

import graphics.PaintFactory;

public final class TrackerSupplier implements Function0 {
    public final int kind;

    public TrackerSupplier(int i) {
        this.kind = i;
    }

    @Override // functions.Function0
    public final Object invoke() {
        // Only 0 is tested, so every non-zero kind, negatives included, takes the paint branch.
        switch (this.kind) {
            case 0:
                return TriggerBasedInvalidationTracker.e();
            default:
                int i = RaldeRaResultView.INIT_MARKER;
                return PaintFactory.createPaint(1, true, true);
        }
    }
}
