/*
 * Selects a color on the color page of a child view pager, and does so only while its fragment is
 * still attached. It looks up the first page fragment by its tag. If that page is a ColorFragment,
 * it asks the page's color adapter to select the color named by key, and passes a
 * ColorScrollCallback for that page.
 */
package app.cutout.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.cutout.BgColorAdapter;

import com.melvovan.drararix.module.cutout.R;

public final class PagerFragmentRunnable implements Runnable {
    public final ChangeBackgroundFragment fragment;
    public final String key;

    public PagerFragmentRunnable(ChangeBackgroundFragment fragment, String key) {
        this.fragment = fragment;
        this.key = key;
    }

    @Override
    public void run() {
        // The runnable may run after the fragment has left its host, so this check keeps it away
        // from the child fragment manager at that point.
        if (fragment.isAdded()) {
            // Tag under which the pager adapter stores its first page fragment.
            String tag = "android:switcher:" + R.id.viewPager + ":0";
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            // The page may not exist yet, or may be of another type; in either case nothing is
            // selected.
            if (fragment != null && (fragment instanceof ColorFragment)) {
                ColorFragment colorFragment = (ColorFragment) fragment;
                BgColorAdapter colorAdapter = (BgColorAdapter) colorFragment.colorAdapterLazy.getValue();
                colorAdapter.selectColor(key, new ColorScrollCallback(colorFragment));
            }
        }
    }
}
