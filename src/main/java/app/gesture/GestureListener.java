package app.gesture;

import android.view.MotionEvent;

/**
 * Receives gestures from TouchGestureHandler. onFling gets reversed velocity signs, so a rightward
 * swipe arrives with a negative vX.
 */
public interface GestureListener {

    /**
     * 移动事件回调
     *
     * @param nowX   当前 X 坐标
     * @param nowY   当前 Y 坐标
     * @param stepX  X 方向移动步长
     * @param stepY  Y 方向移动步长
     * @param event  原始 MotionEvent
     */
    void onDrag(float nowX, float nowY, float stepX, float stepY, MotionEvent event);

    /**
     * 缩放事件回调
     *
     * @param scaleFactor 缩放因子
     * @param nowX        当前 X 坐标
     * @param nowY        当前 Y 坐标
     * @param stepX       X 方向缩放中心移动
     * @param stepY       Y 方向缩放中心移动
     */
    void onScale(float scaleFactor, float nowX, float nowY, float stepX, float stepY);

    /**
     * 滑行事件回调
     *
     * @param currentX X 坐标
     * @param currentY Y 坐标
     * @param vX       X方向速度的相反数（像素/秒）
     * @param vY       Y方向速度的相反数（像素/秒）
     */
    void onFling(float currentX, float currentY, float vX, float vY);
}
