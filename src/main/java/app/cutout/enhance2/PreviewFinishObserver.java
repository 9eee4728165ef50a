/*
 * Observer that finishes the enhance preview screen on every painting-finish event; the event's
 * content is not used, only its arrival.
 */
package app.cutout.enhance2;

import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity;
import painting.PaintingFinishEvent;

public final class PreviewFinishObserver implements Observer {
    public final PhotoEnhancePreviewActivity activity;


    public PreviewFinishObserver(PhotoEnhancePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        PaintingFinishEvent paintingFinishEvent = (PaintingFinishEvent) obj;
        int i = PhotoEnhancePreviewActivity.DEFAULT_INDEX;
        this.activity.finish();
    }
}
