/*
 * Pager adapter for the main activity whose pages are the fragments held in its public list. The
 * count follows the list size, and createFragment returns the stored instance instead of creating
 * a new one.
 */
package app.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.melvovan.drararix.module.main.ui.main.MainActivity;

import java.util.ArrayList;

public final class MainFragmentAdapter extends FragmentStateAdapter {
    public final ArrayList fragments = new ArrayList();

    public MainFragmentAdapter(MainActivity activity) {
        super(activity);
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
