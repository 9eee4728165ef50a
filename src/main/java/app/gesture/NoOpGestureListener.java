package app.gesture;

import android.view.MotionEvent;

/**
 * 手势监听器的空实现，按需覆盖回调
 */
public class NoOpGestureListener implements GestureListener {

    /**
     * Each callback ignores its input, although TouchGestureHandler still calls them for every
     * drag, scale and fling.
     */
    @Override
    public void onDrag(float nowX, float nowY, float stepX, float stepY, MotionEvent event) {
    }

    @Override
    public void onScale(float scaleFactor, float nowX, float nowY, float stepX, float stepY) {
    }

    @Override
    public void onFling(float currentX, float currentY, float vX, float vY) {
    }
}
