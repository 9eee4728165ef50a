/*
 * Touch listener on the enhance model view: a press marks the view pressed and tells
 * torteTroImageView to show the original, and release or cancel reverses both steps. Returning
 * true for every action, including down, keeps the rest of the gesture coming to this listener.
 */
package app.cutout.enhance3;

import android.view.MotionEvent;
import android.view.View;

import app.factory.BaseCustomLayout;

import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutNewChangeEnhanceModelBinding;

public final class TorteTroTouchListener implements View.OnTouchListener {
    public final EnhanceModelView binding;

    public TorteTroTouchListener(EnhanceModelView enhanceModelView) {
        this.binding = enhanceModelView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        BaseCustomLayout layout = this.binding;
        // 0, 1 and 3 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_CANCEL; other actions, such
        // as move, are consumed without any change.
        if (action != 0) {
            if (action != 1 && action != 3) {
                return true;
            }
            view.setPressed(false);
            ((CutoutLayoutNewChangeEnhanceModelBinding) layout.getBinding()).torteTroImageView.setShowOriginal(false);
            return true;
        }
        view.setPressed(true);
        ((CutoutLayoutNewChangeEnhanceModelBinding) layout.getBinding()).torteTroImageView.setShowOriginal(true);
        return true;
    }
}
