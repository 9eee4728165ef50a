/*
 * Runnable that fits a BatchModifySizeView to a CutSize: it copies the rect from calculateFitRect
 * into the view's bounds, rebuilds the image matrix for the bitmap, then redraws.
 */
package app.cutout.support;

import android.graphics.Bitmap;

import com.melvovan.drararix.module.cutout.data.CutSize;
import com.melvovan.drararix.module.cutout.view.BatchModifySizeView;

public final class BatchSizeApplier implements Runnable {
    public final Bitmap bitmap;
    public final CutSize cutSize;
    public final BatchModifySizeView view;

    public BatchSizeApplier(BatchModifySizeView batchModifySizeView, CutSize cutSize, Bitmap bitmap) {
        this.view = batchModifySizeView;
        this.bitmap = bitmap;
        this.cutSize = cutSize;
    }

    @Override // java.lang.Runnable
    public final void run() {
        BatchModifySizeView view = this.view;
        view.getBounds().set(view.calculateFitRect(cutSize));
        view.updateImageMatrix(bitmap);
        // invalidate only schedules a redraw, so the new bounds and matrix show on the next draw
        // pass.
        view.invalidate();
    }
}
