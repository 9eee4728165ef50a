package app.cutout.enhance2;

import android.view.MotionEvent;
import android.view.View;

/**
 * While the compare view is held, the panel's picture shows the original.
 */
public final class TorteTroEnhanceTouchListener implements View.OnTouchListener {
    public final ResultController layout;

    public TorteTroEnhanceTouchListener(ResultController resultLayout) {
        this.layout = resultLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            // Up and cancel both release, so an interrupted gesture does not stay pressed.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                view.setPressed(false);
                this.layout.getBinding().torteTroImageView.showOriginal(false);
                return true;
            }
            return true;
        }
        view.setPressed(true);
        this.layout.getBinding().torteTroImageView.showOriginal(true);
        // Every event is consumed, so later events of the gesture keep arriving.
        return true;
    }
}
