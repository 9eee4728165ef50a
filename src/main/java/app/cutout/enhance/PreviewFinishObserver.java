package app.cutout.enhance;

import androidx.lifecycle.Observer;

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity;

/**
 * Finishes the preview activity on any emitted value; the value itself is ignored.
 */
public final class PreviewFinishObserver implements Observer {
    public final PhotoEnhancePreviewActivity activity;

    public PreviewFinishObserver(PhotoEnhancePreviewActivity activity) {
        this.activity = activity;
    }

    public void onChanged(Object obj) {
        int i = PhotoEnhancePreviewActivity.DEFAULT_FLAG;
        this.activity.finish();
    }
}
