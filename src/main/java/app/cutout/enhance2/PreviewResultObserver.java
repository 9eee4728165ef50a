/*
 * Observer that finishes the enhance preview screen whenever a SimpleEvent is emitted; the event
 * is cast but not read, so its payload has no effect.
 */
package app.cutout.enhance2;

import androidx.lifecycle.Observer;

import app.event.SimpleEvent;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity;

public final class PreviewResultObserver implements Observer {
    public final PhotoEnhancePreviewActivity activity;


    public PreviewResultObserver(PhotoEnhancePreviewActivity photoEnhancePreviewActivity) {
        this.activity = photoEnhancePreviewActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        SimpleEvent simpleEvent = (SimpleEvent) obj;
        int i = PhotoEnhancePreviewActivity.DEFAULT_INDEX;
        this.activity.finish();
    }
}
