package app.cutout.painting;

import android.view.MotionEvent;
import android.view.View;

public final class ScrollParentTouchListener implements View.OnTouchListener {

    public ScrollParentTouchListener() {
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        // Keeps ancestors from intercepting the gesture. The masked ACTION_UP hands interception
        // back, and returning false lets the view still handle events.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        if ((motionEvent.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            view.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
