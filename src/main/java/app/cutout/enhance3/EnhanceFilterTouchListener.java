/*
 * Touch listener that drops the GL view's filter strength to 0 while the view is held down and
 * sets it back to 1 on release or cancel. It also keeps the view's pressed state in step with the
 * finger. Every branch returns true, so returning true on the down event keeps the rest of the
 * gesture, including the up or cancel that restores the strength, coming to this listener.
 */
package app.cutout.enhance3;

import android.view.MotionEvent;
import android.view.View;

import app.factory.BaseCustomLayout;

import com.melvovan.libopengl.OpenGLTextureView;
import com.melvovan.drararix.module.cutout.databinding.CutoutEnhanceFilterBinding;

public final class EnhanceFilterTouchListener implements View.OnTouchListener {
    public final EnhanceFilterPanel panel;

    public EnhanceFilterTouchListener(EnhanceFilterPanel enhanceFilterPanel) {
        this.panel = enhanceFilterPanel;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        BaseCustomLayout layout = this.panel;
        // Up and cancel restore the strength, and every other action is consumed with no strength
        // change.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                return true;
            }
            view.setPressed(false);
            OpenGLTextureView glSurfaceView = ((CutoutEnhanceFilterBinding) layout.getBinding()).glSurfaceView;
            int mode = OpenGLTextureView.DEFAULT_MODE;
            glSurfaceView.setFilterStrength(1.0F, 0);
            return true;
        }
        // Down is the only action that marks the view pressed and zeroes the strength; any later
        // down repeats the same step.
        view.setPressed(true);
        OpenGLTextureView glSurfaceView = ((CutoutEnhanceFilterBinding) layout.getBinding()).glSurfaceView;
        int mode = OpenGLTextureView.DEFAULT_MODE;
        glSurfaceView.setFilterStrength(0.0F, 0);
        return true;
    }
}
