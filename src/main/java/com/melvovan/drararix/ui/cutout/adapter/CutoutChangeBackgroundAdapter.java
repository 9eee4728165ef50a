/*
 * Supplies the two pages of a ViewPager2 for changing a cutout's background: position 0 builds a
 * CutoutColorFragment and any other position builds an AlbumFragment.
 */
package com.melvovan.drararix.ui.cutout.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melvovan.drararix.ui.cutout.fragment.AlbumFragment;
import com.melvovan.drararix.ui.cutout.fragment.CutoutColorFragment;

import kotlin.Metadata;

@Metadata
public final class CutoutChangeBackgroundAdapter extends FragmentStateAdapter {
    public CutoutChangeBackgroundAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    public Fragment createFragment(int position) {
        // A fresh fragment is returned on each call.
        return position == 0 ? new CutoutColorFragment() : new AlbumFragment();
    }

    @Override
    public int getItemCount() {
        // This fixed count must match the two cases in createFragment.
        return 2;
    }
}
