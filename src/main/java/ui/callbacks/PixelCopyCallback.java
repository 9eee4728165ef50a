/*
 * Delivers the outcome of a PixelCopy request to an ErrorToastCallback.
 */
package ui.callbacks;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.pelnemex.common.logger.Logger;
import com.melvovan.drararix.lib.common.ui.BaseActivity;
import com.melvovan.drararix.module.cutout.ui.video.RalteRexRemoveActivity;

public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {
    public final ErrorToastCallback callback;
    public final Bitmap bitmap;

    public final RalteRexRemoveActivity activity;

    public PixelCopyCallback(ErrorToastCallback callback, Bitmap bitmap, RalteRexRemoveActivity ralteRexRemoveActivity) {
        this.callback = callback;
        this.bitmap = bitmap;
        this.activity = ralteRexRemoveActivity;
    }

    @Override
    public final void onPixelCopyFinished(int result) {
        ErrorToastCallback callback = this.callback;
        Bitmap bitmap = this.bitmap;
        BaseActivity baseActivity = this.activity;
        // Any other result code is treated as a failure.
        if (result == PixelCopy.SUCCESS) {
            // On success the callback gets the bitmap supplied at construction, which PixelCopy
            // has filled.
            callback.invoke(bitmap);
        } else {
            Logger.e(baseActivity.getClassName(), "copy failed");
            // On failure the callback gets null after the error is logged under the activity's
            // class name, so the callback must accept null.
            callback.invoke(null);
        }
    }
}
