/*
 * Pager adapter backed by a mutable fragment list. The page count is the list size, and each
 * position returns the fragment already stored there, so the list must be filled before the pager
 * asks for pages.
 */
package app.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;

public final class ItemListAdapter extends FragmentStateAdapter {
    public final ArrayList fragments;

    public ItemListAdapter(Fragment fragment) {
        super(fragment);
        this.fragments = new ArrayList();
    }

    @Override
    public Fragment createFragment(int position) {
        return (Fragment)this.fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return this.fragments.size();
    }
}
