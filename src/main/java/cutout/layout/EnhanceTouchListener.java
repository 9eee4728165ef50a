/*
 * Shows the original image in the beauty layout's ImageEnhanceView while a finger is held on the
 * view. It also mirrors that state in the view's pressed flag.
 */
package cutout.layout;

import android.view.MotionEvent;
import android.view.View;

import app.cutout.layout.CutoutBeautyLayout;

public final class EnhanceTouchListener implements View.OnTouchListener {
    public final CutoutBeautyLayout host;

    public EnhanceTouchListener(CutoutBeautyLayout cutoutBeautyLayout) {
        this.host = cutoutBeautyLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The raw action is compared, so events whose pointer-index bits are set match none of the
        // cases and change nothing.
        int action = motionEvent.getAction();
        CutoutBeautyLayout cutoutBeautyLayout = this.host;
        // Only down, up and cancel change what is shown; every event is consumed by returning
        // true.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                view.setPressed(false);
                cutoutBeautyLayout.getBinding().imageEnhanceView.setShowOriginal(false);
            }
        } else {
            view.setPressed(true);
            cutoutBeautyLayout.getBinding().imageEnhanceView.setShowOriginal(true);
        }
        return true;
    }
}
