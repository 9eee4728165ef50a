/*
 * Callbacks from MoveGestureDetector: onMove for drags past slop, onFling on a fast release with
 * negated velocities, and onScale for pinches with focus movement.
 */
package cutout.callback;

import android.view.MotionEvent;

public interface MoveGestureListener {
    void onFling(float pivotX, float pivotY, float velocityX, float velocityY);

    void onMove(float x, float y, float dx, float dy, MotionEvent event);

    void onScale(float scale, float focusX, float focusY, float focusDx, float focusDy);
}
