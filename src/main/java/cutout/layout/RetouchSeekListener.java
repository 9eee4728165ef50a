package cutout.layout;

import android.view.View;

import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutImageRetouchBinding;

import app.cutout.support.ProgressValueChangeListener;

/**
 * Passes retouch slider changes to fixImageView as a fraction.
 */
public final class RetouchSeekListener implements ProgressValueChangeListener {
    public Object layout;

    @Override
    public void onItemAction(int i, View view, int i2) {
        ((CutoutLayoutImageRetouchBinding) ((CutoutImageRetouchLayout) this.layout).getBinding()).fixImageView.updateProgress(((float) i) * 1.0f / 100.0f, i2 != 2);
    }
}
