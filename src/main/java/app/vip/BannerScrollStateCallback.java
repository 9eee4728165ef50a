/*
 * Keeps a very long banner pager scrolling without end by teleporting at its edges. When scrolling
 * has stopped and no fake drag is running, the last page 2147483646 is swapped for page 1 and page
 * 0 for page 2147483645. Each jump lands one page inside the opposite end.
 */
package app.vip;

import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.drararix.module.vip.ui.NewVipActivity;

import app.vip.ui.BannerAdapter;

// Wraps the endless banner around once it comes to rest at either end.
public final class BannerScrollStateCallback extends ViewPager2.OnPageChangeCallback {

    public final NewVipActivity activity;
    public final BannerAdapter bannerController;

    public BannerScrollStateCallback(NewVipActivity newVipActivity, BannerAdapter bannerController) {
        this.activity = newVipActivity;
        this.bannerController = bannerController;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // The jump happens only once scrolling has fully stopped.
        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            NewVipActivity newVipActivity = this.activity;
            // ViewPager2 throws if setCurrentItem is called during a fake drag, so the jump waits
            // for it to end.
            if (!newVipActivity.getBinding().bannerViewPager.isFakeDragging()) {
                int currentItem = newVipActivity.getBinding().bannerViewPager.getCurrentItem();
                if (currentItem == 2147483646) {
                    // Passing false skips the smooth scroll, so the jump is not animated.
                    newVipActivity.getBinding().bannerViewPager.setCurrentItem(1, false);
                } else if (currentItem == 0) {
                    ViewPager2 viewPager2 = newVipActivity.getBinding().bannerViewPager;
                    viewPager2.setCurrentItem(2147483645, false);
                }
            }
        }
    }
}
