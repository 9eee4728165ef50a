/*
 * Scrolls the coupon screen to an offset, raised by the gap height less the bottom bar inset and
 * clamped at zero. It only moves vertically.
 */
package app.vip;

import com.melvovan.drararix.module.vip.ui.StudentBeanCouponActivity;

public final class ScrollToCouponRunnable implements Runnable {

    public final StudentBeanCouponActivity activity;
    public final int offset;

    /**
     * The offset comes first and the activity second.
     */
    public ScrollToCouponRunnable(int offset, StudentBeanCouponActivity studentBeanCouponActivity) {
        this.offset = offset;
        this.activity = studentBeanCouponActivity;
    }

    @Override
    public final void run() {
        // Example: offset 300, gapHeight 120, bottomBarInset 20 gives a scroll of 200.
        int scrollY = this.offset - (this.activity.getGapHeight() - this.activity.getBottomBarInset());
        // Never scroll above the top.
        if (scrollY < 0) {
            scrollY = 0;
        }
        // scrollTo sets an absolute position, so running this twice gives the same result.
        this.activity.getBinding().scrollView.scrollTo(0, scrollY);
    }
}
