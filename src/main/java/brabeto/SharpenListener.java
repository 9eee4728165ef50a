package brabeto;

import android.util.Log;
import android.view.View;

import app.cutout.FilterAdapter;
import app.cutout.enhance2.EnhanceImageAdjustLayout;
import app.cutout.model.AdjustParam;
import app.cutout.support.ProgressValueChangeListener;

import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceImageAdjustBinding;

import view.helper.ToggleListener;

/**
 * Shared listener for the sharpen slider and the image quality toggle.
 */
public final class SharpenListener implements ToggleListener, ProgressValueChangeListener {

    /**
     * The host layout or dialog, passed in as a click listener.
     */
    public final View.OnClickListener listener;

    /**
     * Creates a new SharpenListener for the given host.
     *
     * @param listener The host layout or dialog.
     */
    public SharpenListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Called when the sharpen value changes.
     */
    @Override
    public void onItemAction(int value, View view, int position) {
        // The slider value is in hundredths, so 50 gives 0.5.
        float progress = (float) value / 100.0f;
        Log.d("jdoe", "Sharpen value: " + value + ", progress: " + progress);

        // This path requires the host to be an EnhanceImageAdjustLayout, and onToggled requires an
        // BrabeToInputDialog; the wrong host throws ClassCastException.
        EnhanceImageAdjustLayout layout = (EnhanceImageAdjustLayout) this.listener;
        FilterAdapter adapter = (FilterAdapter) layout.filterAdapter.getValue();
        AdjustParam param = adapter.updateSelectedValue(progress);
        CutoutEnhanceImageAdjustBinding binding = (CutoutEnhanceImageAdjustBinding) layout.getBinding();
        binding.glSurfaceView.setSharpenValue(progress, param.value);
    }

    /**
     * Called when the image quality toggle changes.
     */
    @Override
    public void onToggled(View view, boolean isChecked) {
        BrabeToInputDialog dialog = (BrabeToInputDialog) this.listener;
        // Checked selects "higher", unchecked "high". Labels and remaining uses are then
        // refreshed.
        dialog.imageQuality = isChecked ? "higher" : "high";
        dialog.updateImageQualityLabels();
        dialog.updateUsesLeft();
    }
}
