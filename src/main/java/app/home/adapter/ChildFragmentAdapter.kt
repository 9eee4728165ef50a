/*
 * Supplies a fragment-hosted ViewPager2 with pages from a mutable list. Callers must fill the list
 * before the pager asks for pages.
 */
package app.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class ChildFragmentAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    val fragments = ArrayList<Fragment>()

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]
}
