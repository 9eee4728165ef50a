/*
 * Runnable that asks the first page of the host fragment's view pager to select the color named by
 * the stored tag, passing that page back inside a callback.
 */
package app.cutout.watermark;

import androidx.fragment.app.Fragment;

import com.melvovan.drararix.module.cutout.R;

import callback.FragmentCallback;

import cutout.ui.ColorAdapter;

public final class PageFragmentTask implements Runnable {
    public final CutoutBackgroundFragment fragment;
    public final String tag;

    public PageFragmentTask(CutoutBackgroundFragment cutoutBackgroundFragment, String str) {
        this.fragment = cutoutBackgroundFragment;
        this.tag = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CutoutBackgroundFragment fragment = this.fragment;
        // Skips the work once the host is detached, because getChildFragmentManager throws when
        // the fragment is not attached.
        if (fragment.isAdded()) {
            // Builds the tag form android:switcher:<pager id>:<position> that FragmentPagerAdapter
            // gives its pages, so this finds position 0.
            Fragment findFragmentByTag = fragment.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0");
            if (findFragmentByTag != null && (findFragmentByTag instanceof CutoutColorFragment)) {
                CutoutColorFragment cutoutColorFragment = (CutoutColorFragment) findFragmentByTag;
                ((ColorAdapter) cutoutColorFragment.colorAdapter.getValue()).selectColor(this.tag, new FragmentCallback(cutoutColorFragment, 1));
            }
        }
    }
}
