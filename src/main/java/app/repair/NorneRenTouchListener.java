/*
 * Touch handler for the comparison view. While the view is pressed, the image view shows its
 * original, and on release or cancel it shows the edited image again.
 */
package app.repair;

import android.view.MotionEvent;
import android.view.View;

import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity;

public final class NorneRenTouchListener implements View.OnTouchListener {
    public final NorneRenActivity activity;

    public NorneRenTouchListener(NorneRenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // Cancel is handled like up, so a cancelled gesture also restores the edited view.
            case MotionEvent.ACTION_DOWN:
                view.setPressed(true);
                activity.getBinding().torteTroImageView.showOriginal(true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                activity.getBinding().torteTroImageView.showOriginal(false);
                return true;
            // Moves and other actions are consumed as well, so the view keeps getting the rest of
            // the gesture without changing what it shows.
            default:
                return true;
        }
    }
}
