package app.painting.handlers;

import android.view.MotionEvent;
import android.view.View;

public final class ParentTouchInterceptListener implements View.OnTouchListener {
    public final int mode;

    public ParentTouchInterceptListener(final int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        // Keeps the parent from intercepting touches until the finger is lifted.
        switch (this.mode) {
            case 0:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                // Masking keeps the action and drops the pointer index. ACTION_UP gives
                // interception back to the parent.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returns false so the view's own touch handling still gets the event.
                return false;
            default:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                }
                return false;
        }
    }
}
