/*
 * Keeps the title adapter's highlighted item in step with the page the pager reports as selected.
 * It updates the stored position, then rebinds the old and new items.
 */
package app.vip;

import androidx.viewpager2.widget.ViewPager2;

import com.melvovan.drararix.module.vip.ui.NewVipActivity;

import app.vip.ui.VipTitleAdapter;

// Moves the selection in the banner adapter to the newly selected page.
public final class BannerPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final NewVipActivity activity;

    public BannerPageChangeCallback(NewVipActivity newVipActivity) {
        this.activity = newVipActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        NewVipActivity newVipActivity = this.activity;
        VipTitleAdapter bannerAdapter = newVipActivity.getVipTitleAdapter().getValue();
        // Positions outside the title list are ignored, so the selection never points past the
        // adapter's items.
        if (position >= 0) {
            if (position < bannerAdapter.getTitles().size()) {
                int previousPosition = bannerAdapter.getSelectedPosition();
                bannerAdapter.setSelectedPosition(position);
                // Rebinding both rows clears the old highlight and draws the new one. For example,
                // moving from 1 to 3 rebinds items 1 and 3 only.
                bannerAdapter.notifyItemChanged(previousPosition);
                bannerAdapter.notifyItemChanged(bannerAdapter.getSelectedPosition());
                return;
            }
        }
    }
}
