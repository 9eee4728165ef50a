/*
 * Touch listener for the compare control on the enhance preview screen, with the same steps as the
 * enhance screen's listener. Down presses the view, calls the preview's enhance view with p(true)
 * and logs a compare click. Up or cancel unpresses it and calls p(false). Every action returns
 * true.
 */
package app.cutout.enhance2;

import android.view.MotionEvent;
import android.view.View;

import analytics2.AnalyticsLogger;
import com.melvovan.drararix.lib.common.ui.BaseActivity;
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityPhotoEnhancePreviewBinding;
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity;

public final class PreviewTouchListener implements View.OnTouchListener {
    public final PhotoEnhancePreviewActivity activity;

    public PreviewTouchListener(PhotoEnhancePreviewActivity photoEnhancePreviewActivity) {
        this.activity = photoEnhancePreviewActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = PhotoEnhancePreviewActivity.DEFAULT_INDEX;
        int action = motionEvent.getAction();
        BaseActivity photoEnhancePreviewActivity = this.activity;
        // Only down (0), up (1) and cancel (3) act. Every other action still returns true, so the view keeps
        // receiving the gesture.
        if (action != 0) {
            if (action != 1 && action != 3) {
                return true;
            }
            // Cancel is handled like up, so the compare state cannot stay on after the system
            // takes the gesture away.
            view.setPressed(false);
            ((CutoutActivityPhotoEnhancePreviewBinding) photoEnhancePreviewActivity.getBinding()).enhanceView.p(false);
            return true;
        }
        view.setPressed(true);
        ((CutoutActivityPhotoEnhancePreviewBinding) photoEnhancePreviewActivity.getBinding()).enhanceView.p(true);
        AnalyticsLogger.INSTANCE.getInstance();
        // This event is sent only on down, so each press counts once.
        AnalyticsLogger.logEvent("click_FixBlurPage_Compare");
        return true;
    }
}
