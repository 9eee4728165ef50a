/*
 * Runs one of two posted actions by type: type 0 hides and removes an ImageSaveAnimator, and any
 * other type recomputes a DraraRixToggleView's thumb bounds from its current size and then redraws
 * it.
 */
package app.cutout.support;

import com.melvovan.drararix.lib.base.view.DraraRixToggleView;

public final class ViewRunnable implements Runnable {
    public final int type;

    public final Object target;

    public ViewRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        switch (i) {
            case 0:
                ((ImageSaveAnimator) this.target).hideAndRemove();
                return;
            // The bounds use the view's size at run time, and invalidate then requests a redraw
            // with them.
            default:
                ((DraraRixToggleView) this.target).updateThumbBounds(((DraraRixToggleView) this.target).getWidth(), ((DraraRixToggleView) this.target).getHeight());
                ((DraraRixToggleView) this.target).invalidate();
                return;
        }
    }
}
