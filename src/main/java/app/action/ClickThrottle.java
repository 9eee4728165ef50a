/*
 * Debounces clicks with one static timestamp shared by both checks, so a call to either method
 * moves the window seen by the other.
 */
package app.action;

import android.content.Context;

public final class ClickThrottle {
    public static long lastClickTime;

    public static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime <= 500) {
            // A rapid click leaves lastClickTime alone, so the 500 ms window counts from the last
            // accepted click: clicks at 0, 300 and 600 ms give false, true, false.
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * 1秒内重复点击判错逻辑
     *
     * @return true=重复，false=不算重复
     */
    public static boolean isDoubleClick(Context context) {
        long currentTime = System.currentTimeMillis();
        //隔1秒可继续点击
        boolean flag = currentTime - lastClickTime <= 1000;
        // Unlike isRapidClick, every call records its time, so taps 800 ms apart keep returning
        // true.
        lastClickTime = currentTime;
        return flag;
    }

}
