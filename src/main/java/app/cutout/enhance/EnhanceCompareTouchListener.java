package app.cutout.enhance;

import android.view.MotionEvent;
import android.view.View;

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;

import app.analytics.EventTracker;

/**
 * Hold-to-compare on the enhance screen: DOWN turns comparing on and UP turns it off.
 */
public final class EnhanceCompareTouchListener implements View.OnTouchListener {
    public final PhotoEnhanceActivity activity;

    public EnhanceCompareTouchListener(PhotoEnhanceActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        PhotoEnhanceActivity photoEnhanceActivity = this.activity;
        // The raw action is compared. All actions other than down, up and cancel are consumed with
        // no change.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                return true;
            }
            view.setPressed(false);
            photoEnhanceActivity.getBinding().enhanceView.setShowOriginal(false);
            return true;
        }
        view.setPressed(true);
        photoEnhanceActivity.getBinding().enhanceView.setShowOriginal(true);
        // Tracked on press only.
        EventTracker.Companion.trackEvent("click_FixBlurPage_Compare");
        return true;
    }
}
