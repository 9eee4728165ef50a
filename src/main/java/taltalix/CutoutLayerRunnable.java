/*
 * Applies a cutout layer to the generator activity's transform view when run. It enables
 * generation, chooses default sizing from the layer's cutout info, recomputes the cut size and
 * pushes it to the view, fits the layer to the original-ratio setting, then applies it and
 * refreshes the generate button.
 */
package taltalix;

import com.melvovan.drararix.module.cutout.data.CutoutInfo;
import com.melvovan.drararix.module.cutout.data.CutoutLayer;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityTaltaLixGeneratorBinding;
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity;
import com.melvovan.drararix.module.cutout.view.cutout.TransformView;

/**
 * 切图层任务
 */
public final class CutoutLayerRunnable implements Runnable {

    public final TaltaLixGeneratorActivity activity;
    public final CutoutLayer cutoutLayer;

    public CutoutLayerRunnable(TaltaLixGeneratorActivity activity, CutoutLayer cutoutLayer) {
        this.activity = activity;
        this.cutoutLayer = cutoutLayer;
    }

    @Override
    public final void run() {
        activity.canGenerate = true;

        CutoutInfo cutoutInfo = this.cutoutLayer.getCutoutInfo();
        // A layer with no cutout info counts as not welt, so useDefaultSize becomes false in that
        // case.
        boolean cutoutWelt = cutoutInfo != null && cutoutInfo.isCutoutWelt();

        activity.useDefaultSize = cutoutWelt;
        // updateCutSize has to run before setCutSize below, which reads activity.cutSize; in the
        // other order the view would get the old size.
        activity.updateCutSize();

        CutoutLayer cutoutLayer = this.cutoutLayer;
        ((CutoutActivityTaltaLixGeneratorBinding) activity.getBinding()).transformView.setCutSize(activity.cutSize, false);

        TransformView transformView = ((CutoutActivityTaltaLixGeneratorBinding) activity.getBinding()).transformView;
        // The fit mode is set on the layer before applyLayer, so the layer is applied with the
        // current isOriginalRatio value.
        cutoutLayer.setFitXY(activity.isOriginalRatio);

        TransformView.applyLayer$default(transformView, cutoutLayer, false, true, 8);

        activity.updateGenerateButton();
    }
}
