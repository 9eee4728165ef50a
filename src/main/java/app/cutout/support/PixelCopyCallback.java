package app.cutout.support;

import android.view.PixelCopy;

import com.melvovan.drararix.module.cutout.view.FixImageView;

/** Passes the result of a {@link PixelCopy} request back to the {@link FixImageView}. */
public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final FixImageView view;

    public PixelCopyCallback(FixImageView view) {
        this.view = view;
    }

    /**
     * result is a PixelCopy status code, SUCCESS or an error, forwarded unchanged.
     */
    @Override
    public void onPixelCopyFinished(int result) {
        FixImageView.applyCopyResult(view, result);
    }
}
