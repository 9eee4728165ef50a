package app.cutout.painting;

import android.view.MotionEvent;
import android.view.View;

import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity;

public final class ResultImageTouchListener implements View.OnTouchListener {

    public final AiFacePortraitResultActivity activity;

    public ResultImageTouchListener(final AiFacePortraitResultActivity activity) {
        this.activity = activity;
    }

    /**
     * Press-and-hold compare: the source bitmap shows while the finger is down, and release shows
     * the result again.
     */
    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        AiFacePortraitResultActivity aiFacePortraitResultActivity = this.activity;
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; other actions leave the
        // pressed state as it is.
        if (motionEvent.getAction() == 0) {
            view.setPressed(true);
            aiFacePortraitResultActivity.getBinding().resultImageIv.setShowSourceBitmap(true);
        } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            view.setPressed(false);
            aiFacePortraitResultActivity.getBinding().resultImageIv.setShowSourceBitmap(false);
        }
        // Returning true consumes every event, so the view's own click handling does not run.
        return true;
    }
}
