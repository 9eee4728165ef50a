/*
 * Page callback that records the selected page in the sticky adapter before notifying its page
 * listener, so the listener sees the updated position.
 */
package app.home.adapter;

import androidx.viewpager2.widget.ViewPager2;

public final class PageSelectListener extends ViewPager2.OnPageChangeCallback {
    public final HomeStickyAdapter owner;

    public PageSelectListener(HomeStickyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        this.owner.currentPage = position;
        this.owner.pageListener.invoke(position);
    }
}
