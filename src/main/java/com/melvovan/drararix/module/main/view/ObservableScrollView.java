/*
 * Derives a scroll state for a NestedScrollView from its touch events and scroll callbacks. The
 * state is 1 while the content moves with a finger down, 2 while it moves with none, and 0 once a
 * delayed check finds it has stopped. The touch handlers maintain the public touching flag, and
 * onScrollChanged uses it to pick 1 or 2. Both onScrollChanged and the up or cancel path re-arm an
 * 80 ms check on scrollHandler. That check keeps re-posting itself until no finger is down and two
 * readings of scrollY match, then writes the idle state through setIdleScrollState.
 */
package com.melvovan.drararix.module.main.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class ObservableScrollView extends NestedScrollView {

    public interface OnScrollListener {
    }

    /**
     * Idle is 0; the other two values, 1 and 2, are written as literals in onScrollChanged.
     */
    public static final int SCROLL_STATE_IDLE;

    static {
        SCROLL_STATE_IDLE = 0;
    }

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ObservableScrollView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Static entry point used by the handler callback to reset the state to idle.
     */
    public static void setIdleScrollState(ObservableScrollView observableScrollView) {
        observableScrollView.setScrollState(SCROLL_STATE_IDLE);
    }

    private void setScrollState(int state) {
        if (this.scrollState != state) {
            this.scrollState = state;
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Setting touching here too keeps it true even when a child takes the gesture and
        // onTouchEvent never sees the down.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            motionEvent.getAction();
            this.touching = true;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // With a finger down the state is 1 and no idle check is armed here; the up or cancel
        // branch in onTouchEvent arms it later.
        if (this.touching) {
            setScrollState(1);
            return;
        }
        setScrollState(2);
        // Removing before posting keeps one pending check, so a run of scroll callbacks pushes
        // idle detection back to 80 ms after the last one.
        Handler handler = this.scrollHandler;
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 80L);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        try {
            // Any exception from the superclass's size handling is caught and printed rather than
            // propagated out of the layout pass.
            super.onSizeChanged(w, h, oldw, oldh);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            // On up or cancel the idle check starts here because no further scroll callback may
            // arrive.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                motionEvent.getAction();
                this.touching = false;
                Handler handler = this.scrollHandler;
                handler.removeMessages(1);
                handler.sendEmptyMessageDelayed(1, 80L);
            }
        } else {
            this.touching = true;
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
    }

    public boolean touching = false;
    public int scrollState = SCROLL_STATE_IDLE;
    // Re-checks the scroll position every 80 ms and reports idle once it stops changing
    public final Handler scrollHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        // Sentinel for having no earlier reading, so the first check after a reset always waits
        // one more round.
        public int lastScrollY = Integer.MIN_VALUE;

        @Override
        public final boolean handleMessage(Message message) {
            if (message.what == 1) {
                ObservableScrollView observableScrollView = ObservableScrollView.this;
                int scrollY = observableScrollView.getScrollY();
                int idleState = SCROLL_STATE_IDLE;
                // Example: a fling stops at scrollY 500. The next check stores 500 and re-posts,
                // and the one after sees 500 again with no touch, so it reports idle. A held
                // finger keeps re-posting whatever the offset.
                if (observableScrollView.touching || this.lastScrollY != scrollY) {
                    this.lastScrollY = scrollY;
                    Handler handler = observableScrollView.scrollHandler;
                    handler.removeMessages(1);
                    handler.sendEmptyMessageDelayed(1, 80L);
                } else {
                    // Resetting to the sentinel makes the next scroll start a fresh comparison.
                    this.lastScrollY = Integer.MIN_VALUE;
                    ObservableScrollView.setIdleScrollState(observableScrollView);
                }
                return true;
            }
            // Messages other than what 1 are left unhandled.
            return false;
        }
    });
}
