package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

/**
 * Turns raw touch events into drag, scale and fling callbacks on the given listener. One instance
 * tracks one gesture at a time.
 */
public final class TouchGestureHandler {
    public final GestureListener listener;
    public final ScaleGestureDetector scaleDetector;
    public final float minFlingVelocity; // 最小滑动速度
    public final float touchSlop; // 最小移动距离
    /**
     * Last reported drag point, or the down point until the touch slop is crossed.
     */
    public float lastX, lastY;
    public boolean isDragging = false;
    public VelocityTracker velocityTracker;
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;

    /**
     * 构造函数
     */
    public TouchGestureHandler(Context context, GestureListener listener) {
        // Slop and fling thresholds come from ViewConfiguration, so they scale with screen
        // density.
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            public float lastFocusX;
            public float lastFocusY = 0.0f;

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                // Seeding the focus here makes the first onScale step relative to where the pinch
                // began, not to the origin.
                lastFocusX = detector.getFocusX();
                lastFocusY = detector.getFocusY();
                return true;
            }

            @Override
            public void onScaleEnd(@NonNull ScaleGestureDetector detector) {
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false; // 避免处理无效的缩放值
                }
                if (scaleFactor < 0) {
                    return true; // 不处理负缩放
                }
                // The last two arguments are how far the focus moved since the previous scale
                // step, so a pinch can also pan.
                listener.onScale(
                        scaleFactor,
                        detector.getFocusX(),
                        detector.getFocusY(),
                        detector.getFocusX() - lastFocusX,
                        detector.getFocusY() - lastFocusY
                );
                // Stored after the callback so the next step is measured from this focus.
                lastFocusX = detector.getFocusX();
                lastFocusY = detector.getFocusY();
                return true;
            }
        };
        scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }

    /**
     * When no pointer is tracked, pointer id 0 is used. If that id is not in the event,
     * findPointerIndex gives -1 and getX throws, so the first pointer's X is returned instead.
     */
    public final float getPointerX(MotionEvent event) {
        try {
            return event.getX(event.findPointerIndex(activePointerId == MotionEvent.INVALID_POINTER_ID ? 0 : activePointerId));
        } catch (Exception e) {
            return event.getX(); // 避免异常
        }
    }

    public final float getPointerY(MotionEvent event) {
        try {
            return event.getY(event.findPointerIndex(activePointerId == MotionEvent.INVALID_POINTER_ID ? 0 : activePointerId));
        } catch (Exception e) {
            return event.getY(); // 避免异常
        }
    }

    /**
     * 处理触摸事件
     */
    public final void onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // A new gesture tracks the first finger with a fresh VelocityTracker, which UP or
                // CANCEL recycles.
                activePointerId = event.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }
                lastX = getPointerX(event);
                lastY = getPointerY(event);
                isDragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                float x = getPointerX(event);
                float y = getPointerY(event);
                // Before dragging starts these are the distance from the down point; after that
                // they are per-event steps.
                final float dx = x - lastX, dy = y - lastY;
                if (!isDragging) {
                    // Dragging latches once the finger has moved touchSlop from the down point.
                    // With slop 8, dx 6 and dy 6 give about 8.49, which starts the drag, and the
                    // first onDrag carries that whole step.
                    isDragging = Math.sqrt(dx * dx + dy * dy) >= touchSlop;
                }

                // 滑动状态判断
                if (isDragging) {
                    listener.onDrag(x, y, dx, dy, event); // 移动事件
                    // Updated only while dragging, so small jitter adds up toward the slop instead
                    // of resetting it.
                    lastX = x;
                    lastY = y;
                    if (velocityTracker != null)
                        velocityTracker.addMovement(event);
                }

                if (event.getPointerCount() > 1) {
                    double dx2 = event.getX(1) - event.getX(0);
                    double dy2 = event.getY(1) - event.getY(0);
                    double angle2 = Math.atan2(dy2, dx2);
                    double degrees2 = Math.toDegrees(angle2);
                    event.getX(0);
                    event.getX(1);
                    event.getY(0);
                    event.getY(1);
                }

                break;
            }

            case MotionEvent.ACTION_POINTER_DOWN: {
                if (event.getPointerCount() > 1)
                {
                    double dx = event.getX(1) - event.getX(0);
                    double dy = event.getY(1) - event.getY(0);
                    double angle = Math.atan2(dy, dx);
                    double degrees = Math.toDegrees(angle);

                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {  // 当非主要指针抬起
                final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // When the tracked finger lifts, tracking moves to another finger and
                    // lastX/lastY are rebased there so the next step does not jump. Index 1 takes
                    // over from index 0; otherwise index 0 takes over.
                    final int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;
            }
            case MotionEvent.ACTION_UP: {
                // Cleared first, so the reads below fall back to pointer id 0 or to the first
                // pointer.
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (isDragging) {
                    if (velocityTracker != null) {
                        lastX = getPointerX(event);
                        lastY = getPointerY(event);
                        // The release movement is added before computing, so it counts toward the
                        // velocity.
                        velocityTracker.addMovement(event);
                        // 1000 gives pixels per second, the unit of minFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);  // 1秒单位速度
                        final float vX = velocityTracker.getXVelocity();
                        final float vY = velocityTracker.getYVelocity();

                        // 如果有效移动速度满足触发条件，则触发滑行
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            // Velocities are passed negated, as GestureListener documents.
                            listener.onFling(lastX, lastY, -vX, -vY);  // 滑行事件
                        }
                    }
                }
                // Recycled whether or not a fling fired. Nulling it makes later MOVE events skip
                // velocity tracking.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                // Cancel ends the gesture without a fling.
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                if (velocityTracker != null) {
                    velocityTracker.recycle(); // 回收速度追踪器
                    velocityTracker = null;
                }
                break;
            }
        }
        event.findPointerIndex(activePointerId != MotionEvent.INVALID_POINTER_ID ? activePointerId : 0);
    }
}
