/*
 * Feeds an activity-hosted ViewPager2 from the fragments list. The page count and each page at a
 * given position come straight from that list.
 */
package app.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melvovan.drararix.module.main.ui.main.MainActivity

class MainFragmentAdapter(
    activity: MainActivity
) : FragmentStateAdapter(activity) {

    val fragments = ArrayList<Fragment>()

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
