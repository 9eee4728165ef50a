/*
 * One-argument callback for a layer's light switch. It compares the requested Boolean with the
 * layer's current light state and asks the activity to relight only when the two differ.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.data.CutoutLayer;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;

public final class LightToggleListener implements cm.l_2 {
    public final CutoutLayer layer;
    public final CutoutActivity activity;

    public LightToggleListener(CutoutLayer cutoutLayer, CutoutActivity cutoutActivity) {
        this.layer = cutoutLayer;
        this.activity = cutoutActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        int i = CutoutActivity.DEFAULT_FROM;
        CutoutLayer cutoutLayer = this.layer;
        CutoutActivity cutoutActivity = this.activity;
        // Equal states return early; for example, switching on a layer that is already lit does no
        // relight work.
        if (cutoutLayer.isLightOn() == booleanValue) {
            return kotlin.Unit.INSTANCE;
        }
        cutoutActivity.relightLayer(booleanValue);
        return kotlin.Unit.INSTANCE;
    }
}
