/*
 * Resets the toggle view's thumb to the view's current width and height, then redraws it.
 */
package app.account.view;

import com.melvovan.drararix.lib.base.view.DraraRixToggleView;

public final class ToggleLayoutRunnable implements Runnable {

    public final DraraRixToggleView toggleView;

    public ToggleLayoutRunnable(DraraRixToggleView toggleView) {
        this.toggleView = toggleView;
    }

    @Override
    public void run() {
        final int DEFAULT_FLAG = DraraRixToggleView.DEFAULT_FLAG;
        DraraRixToggleView view = toggleView;
        // Size is read when this runs; before the first layout pass both values are 0, so the
        // resulting thumb depends on timing.
        view.resetThumb(view.getWidth(), view.getHeight());
        view.invalidate();
    }
}
