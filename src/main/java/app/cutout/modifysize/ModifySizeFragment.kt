/*
 * Shows two size pages in a ViewPager with two tabs kept in step; the code treats position 0 as a
 * CalneMexFragment and position 1 as a CutoutCropFragment. The attach listener registered in
 * onCreate copies the callback stored here into each page as it attaches, so a page attached
 * before setSizeSelectionListener runs keeps the earlier value. The remaining methods find the
 * live pages by the pager's fragment tags to clear a selection or push a custom size, and do
 * nothing when the page is absent.
 */
package app.cutout.modifysize

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import app.cutout.resize2.SizePagerAdapter
import app.cutout.watermark.CutoutCropFragment
import app.cutout.watermark.CalneMexFragment
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBehavior
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.databinding.CutoutModifySizeFragmentBinding
import cutout.callback.CutoutEditCallback

class ModifySizeFragment : BaseFragment<CutoutModifySizeFragmentBinding>(ModifySizeFragmentInflater), View.OnClickListener {
    private var sizeSelectionListener: CutoutEditCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, where child fragments restored from saved state are
        // recreated, so those pages also pass through the listener.
        childFragmentManager.addFragmentOnAttachListener(ModifySizeAttachListener(this))
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        // A missing arguments bundle or a missing key both default to showing free crop.
        val showFreeCrop = arguments?.getBoolean("showFreeCrop", true) ?: true
        binding.viewPager.adapter = SizePagerAdapter(childFragmentManager, showFreeCrop)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Keeps the tab check marks matching the page, whether it changed by swipe or by
                // onClick.
                binding.ecommerceSizeTv.isChecked = position == 0
                binding.normalTv.isChecked = position == 1
            }
        })
        ViewPagerBehavior.attach(binding.viewPager)
    }

    fun getSizeSelectionListener(): CutoutEditCallback? = sizeSelectionListener
    fun setSizeSelectionListener(listener: CutoutEditCallback?) {
        sizeSelectionListener = listener
    }

    /**
     * Index 0 clears page 0's selection; any other index clears page 1's; nothing happens if that
     * page is absent or nothing is selected (-1).
     */
    fun clearSelectedItem(index: Int) {
        if (index == 0) {
            // Matches the tag FragmentPagerAdapter gives a page: pager view id plus item id, here
            // 0.
            val fragment = childFragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager + ":0")
            if (fragment is CalneMexFragment) {
                val sizeAdapter = fragment.sizeAdapter
                val selectedIndex = sizeAdapter.selectedIndex
                if (selectedIndex != -1) {
                    sizeAdapter.selectedIndex = -1
                    // Only the previously selected row is redrawn, e.g. selectedIndex 3 refreshes
                    // row 3 alone.
                    sizeAdapter.notifyItemChanged(selectedIndex)
                }
            }
        } else {
            val fragment = childFragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager + ":1")
            if (fragment is CutoutCropFragment) {
                val adapter = fragment.adapter
                val selectedIndex = adapter.selectedIndex
                if (selectedIndex != -1) {
                    adapter.selectedIndex = -1
                    adapter.notifyItemChanged(selectedIndex)
                }
            }
        }
    }

    /**
     * Gives the size page's original-size entry (type 2) the picture's size.
     */
    fun updateOriginSize(size: CutSize) {
        resolveCutSize(size.width, size.height, 2)
    }

    /**
     * Forwards to page 0's updateCustomSize and returns its result, or null when page 0 is not a
     * CalneMexFragment.
     */
    fun resolveCutSize(width: Int, height: Int, mode: Int): CutSize? {
        val fragment = childFragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager + ":0")
        return if (fragment is CalneMexFragment) {
            fragment.updateCustomSize(width, height, mode)
        } else {
            null
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Passing false switches pages without the scroll animation.
            R.id.ecommerceSizeTv -> binding.viewPager.setCurrentItem(0, false)
            R.id.normalTv -> binding.viewPager.setCurrentItem(1, false)
        }
    }
}
