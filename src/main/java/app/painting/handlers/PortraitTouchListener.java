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
            // Only down (0), up (1) and cancel (3) are handled. Any other action, such as move,
            // leaves the pressed and source states as they are.
            case 0:
                view.setPressed(true);
                activity.getBinding().resultImageIv.setShowSourceBitmap(true);
                break;
            case 1:
            case 3:
                view.setPressed(false);
                activity.getBinding().resultImageIv.setShowSourceBitmap(false);
                break;
        }
        // Returns true for every event so this view keeps getting the rest of the gesture,
        // including the up.
        return true;
    }
}
