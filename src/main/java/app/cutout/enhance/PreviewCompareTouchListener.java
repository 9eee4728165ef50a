package app.cutout.enhance;

import android.view.MotionEvent;
import android.view.View;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityPhotoEnhancePreviewBinding;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity;

import app.analytics.EventTracker;

/**
 * While a finger is down, the preview's enhance view shows the comparison. Lifting the finger ends
 * it.
 */
public final class PreviewCompareTouchListener implements View.OnTouchListener {
    public final PhotoEnhancePreviewActivity activity;

    public PreviewCompareTouchListener(PhotoEnhancePreviewActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        int i = PhotoEnhancePreviewActivity.DEFAULT_FLAG;
        int action = motionEvent.getAction();
        PhotoEnhancePreviewActivity photoEnhancePreviewActivity = this.activity;
        // Only 0 (ACTION_DOWN), 1 (ACTION_UP) and 3 (ACTION_CANCEL) act. MOVE and the unmasked
        // pointer actions are consumed unchanged.
        if (action != 0) {
            if (action != 1 && action != 3) {
                return true;
            }
            view.setPressed(false);
            ((CutoutActivityPhotoEnhancePreviewBinding) photoEnhancePreviewActivity.getBinding()).enhanceView.setComparing(false);
            return true;
        }
        view.setPressed(true);
        ((CutoutActivityPhotoEnhancePreviewBinding) photoEnhancePreviewActivity.getBinding()).enhanceView.setComparing(true);
        // The compare event fires once per press, never on release.
        EventTracker.Companion.getInstance();
        EventTracker.trackEvent("click_FixBlurPage_Compare");
        return true;
    }
}
