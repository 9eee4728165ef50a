/*
 * Applies sharpen slider changes to the filter layout.
 */
package cutout.layout;

import android.util.Log;
import android.view.View;

import com.melvovan.drararix.module.cutout.databinding.CutoutImageFilterBinding;

import app.cutout.FilterAdapter;
import app.cutout.model.AdjustParam;
import app.cutout.support.ProgressValueChangeListener;

public final class SharpenSeekListener implements ProgressValueChangeListener {
    public final CutoutImageFilterLayout layout;

    public SharpenSeekListener(CutoutImageFilterLayout cutoutImageFilterLayout) {
        this.layout = cutoutImageFilterLayout;
    }

    @Override
    public final void onItemAction(int i, View view, int i2) {
        // Divides the slider value by 100, so 40 becomes 0.4.
        float f = ((float) i) / 100.0f;
        Log.d("devuser", "Sharpen value: " + i + ", progress: " + f);
        CutoutImageFilterLayout cutoutImageFilterLayout = this.layout;
        // The adapter records the value for its selected item and returns that item's AdjustParam.
        // The same fraction and its adjustType are then passed to the surface view.
        AdjustParam updateSelectedValue = ((FilterAdapter) cutoutImageFilterLayout.adapter.getValue()).updateSelectedValue(f);
        ((CutoutImageFilterBinding) cutoutImageFilterLayout.getBinding()).glSurfaceView.updateAdjust(f, updateSelectedValue.adjustType);
    }
}
