/*
 * Lets a view held down on the repair screen switch the image view's touch-pressed mode on, and
 * switch it off when the finger lifts. Every event is consumed.
 */
package app.repair;

import android.view.MotionEvent;
import android.view.View;

import com.melvovan.drararix.module.cutout.databinding.CutoutActivityNorneRenBinding;
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity;

/**
 * Mirrors press state onto torteTroImageView: pressed on ACTION_DOWN, released on ACTION_UP or
 * ACTION_CANCEL.
 */
public final class RepairTouchListener implements View.OnTouchListener {
    public final NorneRenActivity activity;

    public RepairTouchListener(NorneRenActivity norneRenActivity) {
        this.activity = norneRenActivity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean z;
        int i = NorneRenActivity.defaultFlag;
        int action = motionEvent.getAction();
        NorneRenActivity norneRenActivity = this.activity;
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Moves and other actions
        // change nothing but are still consumed.
        if (action != 0) {
            if (action != 1 && action != 3) {
                // Consuming every event keeps the gesture directed at this view, so the UP or
                // CANCEL that clears the press reaches this listener.
                return true;
            }
            z = false;
            // The view and the image view are updated together so that their press states stay in
            // step.
            view.setPressed(false);
            ((CutoutActivityNorneRenBinding) norneRenActivity.getBinding()).torteTroImageView.setTouchPressed(z);
            return true;
        }
        z = true;
        view.setPressed(true);
        ((CutoutActivityNorneRenBinding) norneRenActivity.getBinding()).torteTroImageView.setTouchPressed(z);
        return true;
    }
}
