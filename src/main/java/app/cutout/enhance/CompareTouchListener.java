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
        // Every action other than down, up and cancel is consumed without change.
        // getAction is unmasked, so pointer actions from a second finger also land here.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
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
