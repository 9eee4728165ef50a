/*
 * Pager adapter over two fragments created once, when the adapter is built: the color page at
 * position 0 and the beauty page at 1.
 */
package app.cutout.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import idphoto.ui.BeautyFragment
import idphoto.ui.ColorFragment

class TabPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    private val fragments = arrayListOf<Fragment>(ColorFragment(), BeautyFragment())

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
