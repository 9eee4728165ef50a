package app.cutout.enhance;

import android.view.MotionEvent;
import android.view.View;

import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity;

import app.analytics.EventTracker;

/**
 * Press-and-hold compare: the enhance view compares while a finger is down and stops on release.
 */
public final class CompareTouchListener implements View.OnTouchListener {
    public final AiEnhanceResultActivity activity;

    public CompareTouchListener(AiEnhanceResultActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        AiEnhanceResultActivity aiEnhanceResultActivity = this.activity;
        // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Every other action is consumed without change.
        // getAction is unmasked, so pointer actions from a second finger also land here.
        if (action != 0) {
            if (action != 1 && action != 3) {
                return true;
            }
            view.setPressed(false);
            aiEnhanceResultActivity.getBinding().enhanceView.setShowOriginal(false);
            return true;
        }
        view.setPressed(true);
        aiEnhanceResultActivity.getBinding().enhanceView.setShowOriginal(true);
        // Tracked on press only, once per hold.
        EventTracker.Companion.getInstance();
        EventTracker.trackEvent("click_FixBlurPage_Compare");
        return true;
    }
}
