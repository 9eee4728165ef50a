/*
 * Press-and-hold comparison for the filter layout. On press the GL view's h is called with 0.0f
 * and 0. On release or cancel it is called with 1.0f and 0. The touched view's pressed state
 * follows the same gesture.
 */
package app.cutout.enhance2;

import android.view.MotionEvent;
import android.view.View;

import com.melvovan.libopengl.OpenGLTextureView;
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceFilterBinding;

public final class FilterTouchListener implements View.OnTouchListener {
    public final EnhanceImageFilterLayout layout;

    public FilterTouchListener(EnhanceImageFilterLayout enhanceFilterLayout) {
        this.layout = enhanceFilterLayout;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            // Cases 0, 1 and 3 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_CANCEL; moves and
            // any other action change nothing.
            case 0:
                view.setPressed(true);
                OpenGLTextureView openGLTextureView = ((CutoutEnhanceFilterBinding) this.layout.getBinding()).glSurfaceView;
                openGLTextureView.h(0.0f, 0);
                break;
            case 1:
            // Cancel is handled like up, so an interrupted gesture does not leave the view pressed
            // or the GL view at 0.0f.
            case 3:
                view.setPressed(false);
                OpenGLTextureView openGLTextureView2 = ((CutoutEnhanceFilterBinding) this.layout.getBinding()).glSurfaceView;
                openGLTextureView2.h(1.0f, 0);
                break;
        }
        // Returning true for every event keeps this view as the gesture's target, so the up event
        // that follows a down reaches this listener.
        return true;
    }
}
