/*
 * Hosts a two-page ViewPager for choosing a background, where page 0 is the color page and page 1
 * is the album page. Each page change updates the two tab toggles and tells cutoutListener whether
 * the album page is showing. The same report is sent again whenever the fragment is shown.
 * initView walks up from the pager to the nearest view driven by ViewPagerBottomSheetBehavior and,
 * if it finds one, adds a sync listener. initView must run before scrollToColor, because
 * scrollToColor reads the pager's adapter and then hands a color hex to the color page through
 * notifyColorChanged.
 */
package com.melvovan.drararix.module.cutout.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewpager.widget.ViewPager
import com.melvovan.drararix.lib.common.ui.BaseFragment
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.common.behavior.ViewPagerBottomSheetBehavior
import com.melvovan.drararix.module.cutout.databinding.CutoutChangeBackgroundFragmentBinding
import com.melvovan.drararix.module.cutout.ui.adapter.BackgroundPagerAdapter
import listener.CutoutEditListener
import pagersync.BottomSheetPageSyncListener

class ChangeBackgroundFragment :
    BaseFragment<CutoutChangeBackgroundFragmentBinding>(CutoutChangeBackgroundFragmentBinding::inflate),
    View.OnClickListener {

    var cutoutListener: CutoutEditListener? = null

    /**
     * Reads the binding, so this is only valid while the view exists.
     */
    fun isColorTabSelected(): Boolean = binding.viewPager.currentItem == 0

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this

        binding.viewPager.setAdapter(BackgroundPagerAdapter(childFragmentManager))
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Both toggles are derived from the position, so for positions 0 and 1 exactly one
                // of them is checked.
                binding.colorTv.isChecked = position == 0
                binding.albumTv.isChecked = position == 1
                cutoutListener?.onAlbumSelected(position == 1)
            }
        })

        val viewpager = binding.viewPager
        // 查找 ViewPager 自身或其父布局是否被 ViewPagerBottomSheetBehavior 管理
        // 如果是，需要同步 ViewPager 的滑动和 BottomSheetBehavior 的状态
        var parentView: Any? = viewpager
        var bottomSheetView: View? = null
        // The loop ends at the first parent that is not a View, or at null, and bottomSheetView
        // then stays null.
        while (parentView is View) {
            val params = (parentView as View).getLayoutParams()
            // Only children of a CoordinatorLayout carry these params, and the break keeps the
            // nearest match, which may be the pager itself.
            if (params is CoordinatorLayout.LayoutParams && (params as CoordinatorLayout.LayoutParams).getBehavior() is ViewPagerBottomSheetBehavior<*>) {
                bottomSheetView = parentView as View
                break
            }
            parentView = (parentView as View).getParent()
        }

        if (bottomSheetView != null) {
            viewpager.addOnPageChangeListener(BottomSheetPageSyncListener(viewpager, bottomSheetView, null))
        }

        childFragmentManager.addFragmentOnAttachListener(ChildFragmentAttachListener(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Passing false jumps without animation; onPageSelected still fires and updates the
            // toggles.
            R.id.colorTv -> binding.viewPager.setCurrentItem(0, false)
            R.id.albumTv -> binding.viewPager.setCurrentItem(1, false)
            R.id.confirmIv -> {
                cutoutListener?.onConfirm()
            }
        }
    }

    /**
     * Showing a hidden fragment does not change the page, so onPageSelected will not fire and the
     * album state is re-sent here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            cutoutListener?.onAlbumSelected(binding.viewPager.currentItem == 1)
        }
    }

    fun scrollToColor(index: Int, colorHex: String) {
        val adapter = binding.viewPager.adapter as? BackgroundPagerAdapter
        // Returns silently when the adapter is missing or the index falls outside 0 until count;
        // with two pages, only 0 and 1 pass.
        if (adapter != null && index >= 0 && index < adapter.count) {
            // Posting defers the call to a later message-loop turn, after the layout work already
            // queued.
            binding.root.post { notifyColorChanged(colorHex) }
        }
    }

    companion object {
        const val initialTab = 0

        /**
         * 通知颜色页面的颜色选择器，选择指定的颜色
         *
         * @param colorHex 要选中的颜色
         */
        fun ChangeBackgroundFragment.notifyColorChanged(colorHex: String) {
            // 构造 ViewPager 子 Fragment 的唯一标识符
            val fragmentTag = "android:switcher:" + R.id.viewPager + ":" + 0
            // The tag follows the format FragmentPagerAdapter gives the page at position 0; the
            // lookup returns null until that page has been created, and then nothing happens.
            val fragment = childFragmentManager.findFragmentByTag(fragmentTag)

            if (fragment != null && fragment is CutoutColorFragment) {
                fragment.updateColorIndex(colorHex)
            }
        }
    }
}
