/*
 * Two-argument callback that ends a processing step on the cutout activity. It clears
 * isProcessing, refreshes the transform view's stored AI-layer flag, redraws the view and then
 * exports.
 */
package app.cutout.callbacks;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding;
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity;
import com.melvovan.drararix.module.cutout.view.cutout.TransformView;

public final class CutoutStateAction implements cm.p_2 {
    public final CutoutActivity activity;

    public CutoutStateAction(CutoutActivity cutoutActivity) {
        this.activity = cutoutActivity;
    }

    /**
     * Both arguments are cast and then discarded; an argument that is not an Integer or not a
     * Boolean throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj).intValue();
        ((Boolean) obj2).booleanValue();
        CutoutActivity cutoutActivity = this.activity;
        cutoutActivity.isProcessing = false;
        TransformView transformView = ((CutoutActivityBinding) cutoutActivity.getBinding()).transformView;
        // The flag is recomputed before invalidate so that the redraw uses the current layer set.
        transformView.hasAiGenerateLayer = transformView.hasAiGenerateLayer();
        transformView.invalidate();
        // Export runs last, after the view state has been updated.
        cutoutActivity.exportCutout();
        return kotlin.Unit.INSTANCE;
    }
}
