/*
 * Turns a mostly sideways drag on a photo cell into a swipe-select request, but only while the
 * owning adapter is in multi-select mode. The down point is stored in the adapter's shared
 * touchDownPoint, so all cells of one adapter read and overwrite the same point. The listener
 * always returns false, so the view still receives the touch and its click listeners keep working.
 */
package photo.picker.listeners;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

public final class PhotoDragTouchListener implements View.OnTouchListener {
    public final PhotoPickerAdapter owner;

    public final int position;

    public PhotoDragTouchListener(PhotoPickerAdapter photoPickerAdapter, int position) {
        this.owner = photoPickerAdapter;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        PhotoPickerAdapter photoPickerAdapter = this.owner;
        boolean multiSelect = photoPickerAdapter.multiSelect;
        PointF pointF = photoPickerAdapter.touchDownPoint;
        if (multiSelect) {
            // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; other actions are ignored.
            int action = motionEvent.getAction() & motionEvent.getActionMasked();
            if (action != 0) {
                if (action == 2) {
                    // Distances are measured from the down point, not the previous move, so a drag
                    // from (100,50) to (115,52) gives dx 15 and dy 2 and fires; every later move
                    // that still passes the test fires again.
                    float dx = motionEvent.getX() - pointF.x;
                    float dy = motionEvent.getY() - pointF.y;
                    // A mostly horizontal move starts swipe selection
                    if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > 10.0f) {
                        photoPickerAdapter.callback.onSwipeSelect(this.position);
                    }
                }
            } else {
                pointF.set(motionEvent.getX(), motionEvent.getY());
            }
        }
        return false;
    }
}
