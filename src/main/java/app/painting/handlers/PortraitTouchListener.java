package app.painting.handlers;

import android.view.MotionEvent;
import android.view.View;

import com.melvovan.drararix.module.cutout.ui.painting.AiFacePortraitResultActivity;

public final class PortraitTouchListener implements View.OnTouchListener {
    public final AiFacePortraitResultActivity activity;

    public PortraitTouchListener(final AiFacePortraitResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        int action = event.getAction();
        AiFacePortraitResultActivity activity = this.activity;
        // Shows the source image while the view is held down.
        switch (action) {
            // Only down, up and cancel are handled. Any other action, such as move, leaves the
            // pressed and source states as they are.
            case MotionEvent.ACTION_DOWN:
                view.setPressed(true);
                activity.getBinding().resultImageIv.setShowSourceBitmap(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                activity.getBinding().resultImageIv.setShowSourceBitmap(false);
                break;
        }
        // Returns true for every event so this view keeps getting the rest of the gesture,
        // including the up.
        return true;
    }
}
