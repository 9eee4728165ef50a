/*
 * Forwards each PixelCopy completion code, together with the stored FixImageView, to the static
 * FixImageView.captureViewShot. This routes the result back to the view that was given at
 * construction.
 */
package app.cutout.support;

import android.view.PixelCopy;

import com.melvovan.drararix.module.cutout.view.FixImageView;

public final class PixelCopyFinishListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final FixImageView view;

    public PixelCopyFinishListener(FixImageView view) {
        this.view = view;
    }
    @Override
    public void onPixelCopyFinished(int result) {
        FixImageView.captureViewShot(view, result);
    }
}
