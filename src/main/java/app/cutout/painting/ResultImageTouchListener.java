/*
 * Press-and-hold comparison: while a finger is down on the view, it is shown pressed and
 * resultImageIv displays its source bitmap, and lifting or cancelling restores the result.
 * Returning true consumes every event, which keeps the later events of the gesture coming to this
 * listener.
 */
package app.cutout.painting;

import android.view.MotionEvent;
import android.view.View;

import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity;

public final class ResultImageTouchListener implements View.OnTouchListener {

    public final AiFacePortraitResultActivity activity;

    public ResultImageTouchListener(final AiFacePortraitResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        AiFacePortraitResultActivity aiFacePortraitResultActivity = this.activity;
        // Actions other than down, up and cancel leave the pressed state as it is.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.setPressed(true);
            aiFacePortraitResultActivity.getBinding().resultImageIv.setShowSourceBitmap(true);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            view.setPressed(false);
            aiFacePortraitResultActivity.getBinding().resultImageIv.setShowSourceBitmap(false);
        }
        return true;
    }
}
