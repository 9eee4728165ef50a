/*
 * Passes each PixelCopy completion code, with the stored NewManualCutoutView, to the static
 * handlePixelCopyResult. This ties the asynchronous copy result back to that view.
 */
package app.cutout.support;

import android.view.PixelCopy;

import com.melvovan.drararix.module.cutout.view.NewManualCutoutView;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final NewManualCutoutView view;

    public PixelCopyListener(NewManualCutoutView view) {
        this.view = view;
    }

    @Override
    public void onPixelCopyFinished(int result) {
        NewManualCutoutView.handlePixelCopyResult(this.view, result);
    }
}
