/*
 * Scrolls the scroller's RecyclerView vertically by speed pixels per tick and reposts itself on
 * the scroller's handler every 25 ms. It scrolls up while scrollingUp is set, and otherwise down
 * while scrollingDown is set.
 */
package app.autoscroll;

import android.os.Handler;

import androidx.recyclerview.widget.RecyclerView;

public final class AutoScrollRunnable implements Runnable {

    public final AutoScroller scroller;

    public AutoScrollRunnable(AutoScroller scroller) {
        this.scroller = scroller;
    }

    @Override
    public final void run() {
        Handler handler = scroller.handler;

        if (scroller.scrollingUp) {
            RecyclerView recyclerView = scroller.recyclerView;
            // A missing RecyclerView skips the scroll, but the task still reposts. Only clearing
            // both flags stops the loop.
            if (recyclerView != null) {
                recyclerView.scrollBy(0, -scroller.speed);
            }
            handler.postDelayed(this, 25L);
            return;
        }

        if (scroller.scrollingDown) {
            RecyclerView recyclerView = scroller.recyclerView;
            if (recyclerView != null) {
                recyclerView.scrollBy(0, scroller.speed);
            }
            handler.postDelayed(this, 25L);
        }
    }
}
