/*
 * Pages over fragments that callers add to the fragments list. createFragment returns the stored
 * instance at a position rather than building a new one.
 */
package app.vip.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class VipPagerAdapter(activity: AppCompatActivity) : FragmentStateAdapter(activity) {

    val fragments = ArrayList<Fragment>()

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
