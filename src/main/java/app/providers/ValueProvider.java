package app.providers;

import app.cutout.ui.CutoutScaleFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Returns {@link Unit} for kind 0 and a new {@link CutoutScaleFragment} otherwise.
 */
public final class ValueProvider implements Function0 {

    public final int kind;

    public ValueProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0, including negatives, builds a new fragment on each call.
        switch (kind) {
            case 0:
                return Unit.INSTANCE;
            default:
                return new CutoutScaleFragment();
        }
    }
}
