/*
 * Turns raw touch events into drag, fling and pinch-scale calls on a MoveGestureListener.
 * onTouchEvent tracks one active pointer: down records its position and starts a VelocityTracker,
 * and move reports deltas to onMove once travel reaches touchSlop. Up reports onFling when the
 * release speed reaches the system minimum. When a pointer lifts, tracking passes to another
 * pointer if the lifted one was active. scaleDetector reports onScale with focus movement only for
 * events passed to it directly, which onTouchEvent does not do.
 */
package cutout.callback;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

public final class MoveGestureDetector {
    /**
     * INVALID_POINTER_ID means no gesture is in progress.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    /**
     * Set once movement since down reaches touchSlop, and stays true until the next down, so later
     * small moves are still reported.
     */
    public boolean isDragging;
    public final MoveGestureListener listener;
    /**
     * In pixels per second, which matches the 1000 unit given to computeCurrentVelocity on up.
     */
    public final float minimumFlingVelocity;
    /**
     * Position of the active pointer at the last reported move or at down; each move's delta is
     * measured from here.
     */
    public float lastX;
    public float lastY;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Distance in pixels the pointer must travel from its anchor before dragging starts.
     */
    public final float touchSlop;
    /**
     * Holds a tracker only between down and up or cancel, and is null otherwise, so every use
     * checks for null.
     */
    public VelocityTracker velocityTracker;

    /**
     * Reads X of the active pointer, or of pointer id 0 when none is active. If that id is not in
     * the event, findPointerIndex gives -1 and getX throws, so the catch falls back to the first
     * pointer's X.
     */
    public final float getActiveX(@NonNull MotionEvent event) {
        try {
            return event.getX(event.findPointerIndex(this.activePointerId == MotionEvent.INVALID_POINTER_ID ? 0 : this.activePointerId));
        } catch (Exception unused) {
            return event.getX();
        }
    }

    /**
     * Same lookup and fallback as getActiveX, for Y.
     */
    public final float getActiveY(@NonNull MotionEvent event) {
        try {
            return event.getY(event.findPointerIndex(this.activePointerId == MotionEvent.INVALID_POINTER_ID ? 0 : this.activePointerId));
        } catch (Exception unused) {
            return event.getY();
        }
    }

    /**
     * Must see every event of a gesture in order, starting with down, because down resets the
     * tracker, the anchor and the dragging flag that later moves rely on.
     */
    public final void onTouchEvent(MotionEvent event) {
        int pointerIndex;
        float activeY;
        // Masking strips the pointer index, so a pointer down or up arrives as plain
        // ACTION_POINTER_DOWN or ACTION_POINTER_UP.
        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP) {
                if (action != MotionEvent.ACTION_MOVE) {
                    if (action != MotionEvent.ACTION_CANCEL) {
                        if (action != MotionEvent.ACTION_POINTER_DOWN) {
                            if (action == MotionEvent.ACTION_POINTER_UP) {
                                // The pointer index is taken from the unmasked action, since the
                                // masked value no longer carries it.
                                pointerIndex = (MotionEvent.ACTION_POINTER_INDEX_MASK & event.getAction()) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                                // Tracking moves only when the lifted pointer is the active one:
                                // to index 1 if index 0 lifted, else to index 0. Resetting lastX
                                // and lastY to the new pointer keeps the next delta from jumping.
                                if (event.getPointerId(pointerIndex) == this.activePointerId) {
                                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                                    this.activePointerId = event.getPointerId(newPointerIndex);
                                    float x = event.getX(newPointerIndex);
                                    this.lastX = x;
                                    this.lastY = event.getY(newPointerIndex);
                                }
                            }
                        } else if (event.getPointerCount() > 1) {
                            Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
                        }
                    } else {
                        // Cancel drops tracking and the tracker without reporting a fling.
                        this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                        VelocityTracker velocityTracker = this.velocityTracker;
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                            this.velocityTracker = null;
                        }
                    }
                } else {
                    float activeX = getActiveX(event);
                    activeY = getActiveY(event);
                    // For example, a last position of (100, 100) and a current one of (103, 104)
                    // give a distance of 5. With a slop of 8 nothing is reported, and the anchor
                    // stays at (100, 100) for the next move.
                    float dx = activeX - this.lastX;
                    float dy = activeY - this.lastY;
                    if (!this.isDragging) {
                        this.isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= this.touchSlop;
                    }
                    if (this.isDragging) {
                        // The first reported delta covers the whole travel since down, including
                        // the slop.
                        this.listener.onMove(activeX, activeY, dx, dy, event);
                        this.lastX = activeX;
                        this.lastY = activeY;
                        VelocityTracker velocityTracker = this.velocityTracker;
                        if (velocityTracker != null) {
                            velocityTracker.addMovement(event);
                        }
                    }
                    if (event.getPointerCount() > 1) {
                        Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
                        event.getX(0);
                        event.getX(1);
                        event.getY(0);
                        event.getY(1);
                    }
                }
            } else {
                // The active pointer is cleared first, so the reads below take pointer id 0.
                this.activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (this.isDragging && this.velocityTracker != null) {
                    this.lastX = getActiveX(event);
                    this.lastY = getActiveY(event);
                    this.velocityTracker.addMovement(event);
                    // A unit of 1000 gives pixels per second, matching minimumFlingVelocity.
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float xVelocity = this.velocityTracker.getXVelocity();
                    float yVelocity = this.velocityTracker.getYVelocity();
                    // A fling needs only one axis to reach the minimum. For example, x 40 and y
                    // -900 against a minimum of 150 qualify on Y. Both velocities are sent
                    // negated.
                    if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minimumFlingVelocity) {
                        this.listener.onFling(this.lastX, this.lastY, -xVelocity, -yVelocity);
                    }
                }
                // The tracker is recycled on every up, dragging or not, returning it to the pool
                // that VelocityTracker.obtain draws from.
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    this.velocityTracker = null;
                }
            }
        } else {
            // A new gesture starts here: the first pointer becomes active, a fresh tracker starts
            // with this event, and dragging is reset so slop applies again.
            this.activePointerId = event.getPointerId(0);
            VelocityTracker tracker = VelocityTracker.obtain();
            this.velocityTracker = tracker;
            if (tracker != null) {
                tracker.addMovement(event);
            }
            this.lastX = getActiveX(event);
            this.lastY = getActiveY(event);
            this.isDragging = false;
        }
        int pointerId = this.activePointerId;
        if (pointerId == MotionEvent.INVALID_POINTER_ID) {
            pointerId = 0;
        }
        event.findPointerIndex(pointerId);
    }

    /**
     * Reads slop and fling threshold scaled for the context's display, then builds the pinch
     * detector that reports to the same listener.
     */
    public MoveGestureDetector(@NonNull Context context, MoveGestureListener move) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = configuration.getScaledTouchSlop();
        this.listener = move;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            public float previousFocusX;
            public float previousFocusY;

            @Override
            public void onScaleEnd(@NonNull ScaleGestureDetector scaleGestureDetector) {
            }

            {
                this.previousFocusY = 0.0f;
            }

            @Override
            public boolean onScaleBegin(@NonNull ScaleGestureDetector scaleGestureDetector) {
                // The focus at pinch start is the base for the first focusDx and focusDy.
                this.previousFocusX = scaleGestureDetector.getFocusX();
                this.previousFocusY = scaleGestureDetector.getFocusY();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                // A NaN or infinite factor is refused with false, so the detector keeps
                // accumulating movement and the focus base stays unchanged.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                // A negative factor is skipped but still returns true, so the focus base is kept
                // and the next focus delta spans both events.
                if (scaleFactor >= 0.0f) {
                    // For example, a focus moving from (200, 300) to (210, 295) gives a focusDx of
                    // 10 and a focusDy of -5.
                    MoveGestureDetector.this.listener.onScale(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY(), scaleGestureDetector.getFocusX() - this.previousFocusX, scaleGestureDetector.getFocusY() - this.previousFocusY);
                    this.previousFocusX = scaleGestureDetector.getFocusX();
                    this.previousFocusY = scaleGestureDetector.getFocusY();
                }
                return true;
            }
        });
    }
}
