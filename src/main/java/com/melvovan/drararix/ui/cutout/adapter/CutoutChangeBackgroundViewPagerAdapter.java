/*
 * Supplies the same two background pages to the older ViewPager through FragmentPagerAdapter. It
 * builds both fragments once in the constructor and serves them from a list by position.
 */
package com.melvovan.drararix.ui.cutout.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melvovan.drararix.ui.cutout.fragment.AlbumFragment;
import com.melvovan.drararix.ui.cutout.fragment.CutoutColorFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

/**
 * 换背景viewPager adapter
 */
@Metadata
public final class CutoutChangeBackgroundViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * List order sets the page positions: index 0 is the colour page and index 1 is the album
     * page.
     */
    public final List<Fragment> fragments = new ArrayList<>();

    public CutoutChangeBackgroundViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        fragments.add(new CutoutColorFragment());
        fragments.add(new AlbumFragment());
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0..1 throw IndexOutOfBoundsException from the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
