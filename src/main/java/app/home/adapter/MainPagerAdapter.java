/*
 * Pager adapter with three fixed pages in the order home, creative, mine, so position 0 is the
 * home fragment.
 */
package app.home.adapter;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.base.BaseFragment;

import com.google.android.gms.internal.measurement.v3_2;
import com.melvovan.drararix.module.main.ui.main.MainActivity1;

import home.HomeFragment;
import home.MineFragment;
import home.NewCreativeFragment;

import java.util.List;

public final class MainPagerAdapter extends FragmentStateAdapter {
    /**
     * The three fragment instances are created once, with the adapter, and passed as an array to a
     * helper; createFragment hands back these same instances.
     */
    public final List<BaseFragment<? extends ViewDataBinding>> fragments = v3_2.a(new BaseFragment[]{new HomeFragment(), new NewCreativeFragment(), new MineFragment()});

    public MainPagerAdapter(MainActivity1 activity) {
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
