/*
 * Turns slider moves in the image-adjust layout into filter values. Each slider value is mapped to
 * a fraction and stored on the adapter's selected entry. The fraction is then sent to the GL view
 * together with that entry's type.
 */
package app.cutout.enhance2;

import app.cutout.FilterAdapter;

import app.cutout.model.AdjustParam;

import app.cutout.support.SliderValueListener;

import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceImageAdjustBinding;
import com.melvovan.drararix.module.cutout.view.CustomSliderView;

public final class AdjustSliderListener implements SliderValueListener {
    public final EnhanceImageAdjustLayout layout;

    public AdjustSliderListener(EnhanceImageAdjustLayout enhanceImageAdjustLayout) {
        this.layout = enhanceImageAdjustLayout;
    }

    @Override
    public final void onValueChanged(CustomSliderView customSliderView, int value, int progress) {
        // For a value in -100..100 this gives 0..1: -100 becomes 0.0, 0 becomes 0.5 and 60 becomes
        // 0.8.
        float progress2 = (value + 100) / 200.0f;
        // The adapter returns the updated entry, and its type tells the GL view which adjustment
        // the value applies to.
        AdjustParam param = ((FilterAdapter) layout.filterAdapter.getValue()).updateSelectedValue(progress2);
        ((CutoutEnhanceImageAdjustBinding) layout.getBinding()).glSurfaceView.h(progress2, param.type);
    }
}
