/*
 * Holds one of three small actions until run is called, chosen by the kind given at construction,
 * and casts the stored target to match that action.
 */
package app.activity;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityImageWhiteningBinding;
import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity;
import com.melvovan.drararix.module.cutout.ui.whitening.ImageWhiteningActivity;

public final class ActivityRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 places the whitening screen's GL surface on top of its window, and kind 1 asks
        // the ID-photo size screen to request storage permission. Any other kind falls to the last
        // branch, so a mismatched target throws ClassCastException.
        switch (this.kind) {
            case 0:
                ImageWhiteningActivity imageWhiteningActivity = (ImageWhiteningActivity) this.target;
                int i = ImageWhiteningActivity.DEFAULT_MODE;
                ((CutoutActivityImageWhiteningBinding) imageWhiteningActivity.getBinding()).glSurfaceView.setZOrderOnTop(true);
                return;
            case 1:
                IDPhotoSizeActivity iDPhotoSizeActivity = (IDPhotoSizeActivity) this.target;
                int i2 = IDPhotoSizeActivity.DEFAULT_FLAG;
                iDPhotoSizeActivity.requestStoragePermission();
                return;
            default:
                ((com.facebook.c_2) this.target).b();
                return;
        }
    }
}
