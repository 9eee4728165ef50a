/*
 * Hosts a two-page ViewPager, with page 0 for color and page 1 for album, and reports page changes
 * and confirm clicks to a CutoutListener. initData wires the tab clicks and toggles. It then looks
 * up the view tree for the view whose CoordinatorLayout behavior is ViewPagerBottomSheetBehavior
 * and links the pager to it. Finally it registers an attach listener for child fragments. Showing
 * the fragment again re-sends the album-page state.
 */
package com.melvovan.drararix.ui.cutout.fragment

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import com.pelnemex.baselib.base.ui.BaseFragment
import com.melvovan.drararix.R
import com.melvovan.drararix.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.databinding.FragmentChangeBackgroundBinding
import com.melvovan.drararix.ui.cutout.adapter.CutoutChangeBackgroundViewPagerAdapter
import unnamed.ChildFragmentAttachListener
import unnamed.CutoutListener
import unnamed.PageSelectRunnable
import unnamed.ViewPagerBottomSheetListener

class ChangeBackgroundFragment :
    BaseFragment<FragmentChangeBackgroundBinding>(FragmentChangeBackgroundBinding::inflate),
    View.OnClickListener {

    companion object {
        /**
         * Index of the color page. The album page is the literal 1 used throughout.
         */
        private const val colorTabIndex = 0
    }

    /**
     * Every callback goes through a safe call, so events are simply dropped while no listener is
     * set.
     */
    var listener: CutoutListener? = null

    override fun initData(savedInstanceState: Bundle?) = binding.run {
        setClickListener(this@ChangeBackgroundFragment)
        viewPager.adapter = CutoutChangeBackgroundViewPagerAdapter(childFragmentManager)

        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // On page 0 secondToggle is checked, and on page 1 firstToggle is. The listener
                // gets true only for page 1.
                secondToggle.isChecked = position == colorTabIndex
                firstToggle.isChecked = position == 1
                listener?.onPageStateChanged(position == 1)
            }
        })

        // Walk up the view tree to the view that carries the bottom sheet behavior
        var bottomSheetLayout: View? = viewPager
        // The loop stops at the first ancestor carrying the behavior. If it passes the root
        // without a match, it ends with null and no sheet listener is added.
        while (bottomSheetLayout != null) {
            val params = bottomSheetLayout.layoutParams
            if (params is CoordinatorLayout.LayoutParams && params.behavior is ViewPagerBottomSheetBehavior<*>) {
                break
            }
            bottomSheetLayout = bottomSheetLayout.parent as? View
        }
        if (bottomSheetLayout != null) {
            viewPager.addOnPageChangeListener(
                ViewPagerBottomSheetListener(viewPager, bottomSheetLayout, null)
            )
        }

        childFragmentManager.addFragmentOnAttachListener(ChildFragmentAttachListener(this@ChangeBackgroundFragment))
    }

    fun isColorTabSelected(): Boolean {
        // After detaching, this answers false without touching the pager. Otherwise it is true
        // only while page 0 is current.
        if (isDetached) {
            return false
        }
        return binding.viewPager.currentItem == colorTabIndex
    }

    fun selectPage(defaultIndex: Int, id: String?) {
        (binding.viewPager.adapter as? CutoutChangeBackgroundViewPagerAdapter)?.takeIf {
            // Only indexes from 0 up to count minus one pass. The runnable is posted to the root
            // view, so it runs later on the main thread, not inside this call.
            defaultIndex < it.count && defaultIndex > -1
        }?.run {
            val runnable = PageSelectRunnable(this@ChangeBackgroundFragment, id)
            binding.root.post(runnable)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.colorTv -> {
                // Passing false jumps to the page without the scroll animation.
                binding.viewPager.setCurrentItem(colorTabIndex, false)
            }

            R.id.albumTv -> {
                binding.viewPager.setCurrentItem(1, false)
            }

            R.id.confirmIv -> listener?.onConfirm()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding and showing do not trigger onPageSelected, so the current page state is re-sent
        // when the fragment becomes visible.
        if (!hidden) {
            listener?.onPageStateChanged(binding.viewPager.currentItem == 1)
        }
    }

}
