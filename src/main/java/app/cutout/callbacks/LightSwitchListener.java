/*
 * Adapts a boolean callback to the activity's light switch. It calls switchLight only when the
 * requested state differs from the layer's current one.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.data.CutoutLayer;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LightSwitchListener implements Function1 {
    public final CutoutLayer layer;
    public final CutoutActivity activity;

    public LightSwitchListener(final CutoutLayer layer, final CutoutActivity activity) {
        this.layer = layer;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object obj) {
        // The argument must be a non-null Boolean; null fails on unboxing with
        // NullPointerException.
        boolean enabled = ((Boolean) obj).booleanValue();
        CutoutLayer layer = this.layer;
        // Matching states return early, so repeated identical values never trigger a switch.
        if (layer.isLightOn() == enabled) {
            return Unit.INSTANCE;
        }
        this.activity.switchLight(enabled);
        return Unit.INSTANCE;
    }
}
