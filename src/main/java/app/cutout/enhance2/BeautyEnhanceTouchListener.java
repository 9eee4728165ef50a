/*
 * Press-and-hold comparison for the beauty layout. While the touched view is held, the enhance
 * view shows the original image. Releasing or cancelling restores the enhanced image.
 */
package app.cutout.enhance2;

import android.view.MotionEvent;
import android.view.View;

import app.cutout.enhance3.EnhanceBeautyLayout;

public final class BeautyEnhanceTouchListener implements View.OnTouchListener {
    public final EnhanceBeautyLayout layout;

    public BeautyEnhanceTouchListener(EnhanceBeautyLayout beautyLayout) {
        this.layout = beautyLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // Other actions leave the pressed state unchanged.
            case MotionEvent.ACTION_DOWN:
                view.setPressed(true);
                // The pressed state and the original display change together, so the button's look
                // always matches what is shown.
                this.layout.getBinding().imageEnhanceView.setShowOriginal(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setPressed(false);
                this.layout.getBinding().imageEnhanceView.setShowOriginal(false);
                break;
        }
        // Consuming every event, including ACTION_DOWN, keeps the later up or cancel events of the
        // gesture coming to this listener.
        return true;
    }
}
