/*
 * Turns fixImageView's compare mode on while a finger is down on the retouch view.
 */
package cutout.layout;

import android.view.MotionEvent;
import android.view.View;

import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutImageRetouchBinding;

public final class RetouchTouchListener implements View.OnTouchListener {
    public final CutoutImageRetouchLayout layout;

    public RetouchTouchListener(CutoutImageRetouchLayout cutoutImageRetouchLayout) {
        this.layout = cutoutImageRetouchLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Masking with 255 drops the pointer-index bits, so only the action code is compared: 0 is
        // down, 1 is up and 3 is cancel.
        int action = motionEvent.getAction() & 255;
        CutoutImageRetouchLayout cutoutImageRetouchLayout = this.layout;
        // Down starts comparing, and up or cancel ends it. All other events are consumed without
        // change.
        if (action != 0) {
            if (action != 1 && action != 3) {
                return true;
            }
            ((CutoutLayoutImageRetouchBinding) cutoutImageRetouchLayout.getBinding()).fixImageView.setComparing(false);
            return true;
        }
        ((CutoutLayoutImageRetouchBinding) cutoutImageRetouchLayout.getBinding()).fixImageView.setComparing(true);
        return true;
    }
}
