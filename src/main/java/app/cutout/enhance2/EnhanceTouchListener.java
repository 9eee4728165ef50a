/*
 * Touch listener for the enhance screen's compare control. Pressing down marks the view pressed,
 * calls the enhance view's p with true and logs a compare click. Lifting or cancelling clears the
 * pressed state and calls p with false. It always returns true, so it consumes the touch.
 */
package app.cutout.enhance2;

import android.view.MotionEvent;
import android.view.View;

import analytics2.AnalyticsLogger;
import com.melvovan.drararix.lib.common.ui.BaseActivity;
import com.melvovan.drararix.module.cutout.databinding.CutoutPhotoEnhanceActivityBinding;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity;

public final class EnhanceTouchListener implements View.OnTouchListener {
    public final PhotoEnhanceActivity activity;

    public EnhanceTouchListener(PhotoEnhanceActivity photoEnhanceActivity) {
        this.activity = photoEnhanceActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = PhotoEnhanceActivity.MODE_NONE;
        int action = motionEvent.getAction();
        BaseActivity photoEnhanceActivity = this.activity;
        // Only down (0), up (1) and cancel (3) act. Other actions return true, so the rest of the
        // gesture still comes here.
        if (action != 0) {
            if (action != 1 && action != 3) {
                return true;
            }
            // Up and cancel both undo what down did, so an interrupted gesture also leaves the
            // view unpressed.
            view.setPressed(false);
            ((CutoutPhotoEnhanceActivityBinding) photoEnhanceActivity.getBinding()).enhanceView.p(false);
            return true;
        }
        view.setPressed(true);
        ((CutoutPhotoEnhanceActivityBinding) photoEnhanceActivity.getBinding()).enhanceView.p(true);
        AnalyticsLogger.INSTANCE.getInstance();
        // Logged once per press, on down only, never on release.
        AnalyticsLogger.logEvent("click_FixBlurPage_Compare");
        return true;
    }
}
