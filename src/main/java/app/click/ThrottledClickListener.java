/*
 * Wraps a click listener so it passes a click on only when more than the interval has passed since
 * the last click it passed on. The default interval is 800 ms.
 */
package app.click;

import android.view.View;

public final class ThrottledClickListener implements View.OnClickListener {
    public final long intervalMillis;
    public final View.OnClickListener delegate;
    public long lastClickTime;

    public ThrottledClickListener(long interval, View.OnClickListener delegate) {
        this.intervalMillis = interval;
        this.delegate = delegate;
    }

    public ThrottledClickListener(View.OnClickListener delegate) {
        this(800L, delegate);
    }

    @Override
    public final void onClick(View v) {
        long now = System.currentTimeMillis();
        // The test is strict and dropped clicks leave the timer alone. With an interval of 800 and
        // a last click at 1000, a click at 1800 is dropped and one at 1801 goes through.
        if (now - lastClickTime > intervalMillis) {
            lastClickTime = now;
            delegate.onClick(v);
        }
    }
}
