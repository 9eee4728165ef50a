/*
 * Hosts a two-page pager for choosing a background: page 0 is the color grid and page 1 the album.
 * The tab labels, the page listener and onHiddenChanged keep the checked tab and the reported
 * background type in step with the current page. scrollToPage range-checks a page index and posts
 * a task. applyColor writes a color string into the color page's custom slot.
 */
package app.cutout.watermark

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseFragment
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBehaviorUtils
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutChangeBackgroundFragmentBinding
import cutout.callback.BackgroundType
import cutout.callback.CutoutEditCallback
import cutout.callback.MenuType
import app.cutout4.ColorInfo
import cutout.ui.MenuPagerAdapter

class CutoutBackgroundFragment : BaseFragment<CutoutChangeBackgroundFragmentBinding>(CutoutChangeBackgroundFragmentBinding::inflate),
    View.OnClickListener {

    var callback: CutoutEditCallback? = null

    var addPicker : Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, so child fragments restored during that call also
        // reach the listener.
        childFragmentManager.addFragmentOnAttachListener(FragmentAttachListener(this))
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {

        // Defaults to false when there are no arguments. It is handed on to the color page, where
        // it decides where the custom slot sits.
        addPicker = arguments?.getBoolean("addPicker", false) == true
        val binding = binding ?: return

        binding.clickListener = this

        // Page order is fixed here: index 0 is colors and 1 is album. onPageSelected, onClick and
        // the tag lookup in applyColor all rely on these indices.
        binding.viewPager.adapter = MenuPagerAdapter(childFragmentManager).apply {
            fragments.clear()
            fragments.addAll(arrayListOf(CutoutColorFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("addPicker", this@CutoutBackgroundFragment.addPicker)
                }
            }, CutoutAlbumFragment()))
            notifyDataSetChanged()
        }

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                this@CutoutBackgroundFragment.binding?.colorTv?.isChecked = position == 0
                this@CutoutBackgroundFragment.binding?.albumTv?.isChecked = position == 1

                // Every position other than 1 is reported as a color background.
                callback?.onBackgroundTypeSelected(if (position == 1) BackgroundType.TYPE_ALBUM else BackgroundType.TYPE_COLOR)
            }
        })

        ViewPagerBehaviorUtils.setupViewPager(binding.viewPager)
    }

    fun isColorTabSelected(): Boolean {
        // Returns false after the view is destroyed, even if the pager was last on page 0.
        return !viewDestroyed && binding?.viewPager?.currentItem == 0
    }

    fun scrollToPage(pagePosition: Int, color: String?) {
        val binding = binding ?: return
        val pagerAdapter = binding.viewPager.adapter as? MenuPagerAdapter
        pagerAdapter?.let {
            // pagePosition is only checked against the page count. The pager is not moved here,
            // and the posted task runs after the current message on the root view's queue.
            if (pagePosition in 0 until it.fragments.size) {
                binding.root.post(ApplyColorTask(this, color))
            }
        }
    }

    fun applyColor(colorStr: String) {
        // Looks up page 0 by the "android:switcher:<pager id>:<position>" tag that
        // FragmentPagerAdapter gives its pages. If that page has not been created yet, nothing
        // happens.
        val fragment = childFragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager + ":0")
        if (fragment is CutoutColorFragment) {
            val colorAdapter = fragment.colorAdapter
            val colors = colorAdapter.colors
            // Stays Int.MIN_VALUE when the string is empty or fails to parse, and that value is
            // still stored. A string without "#" gets one added, so "ff0000" is parsed as
            // "#ff0000".
            var color = Int.MIN_VALUE
            if (colorStr.isNotEmpty()) {
                try {
                    color = Color.parseColor(if (!colorStr.startsWith("#")) "#$colorStr" else colorStr)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // 有取色器时自定义颜色位于第 2 位, 否则位于第 1 位
            val customIndex = if (fragment.addPicker) 2 else 1
            // Does nothing when the list is shorter than the slot. For example, with a picker and
            // only two colors, index 2 is missing.
            if (colors.getOrNull(customIndex) != null) {
                val item = colors[customIndex]
                colorAdapter.selectedPosition = customIndex
                // Type 2 marks a custom entry, so an existing one is recolored in place. Otherwise
                // a new entry is inserted at the slot, which shifts later colors by one and needs
                // a full refresh.
                if (item.colorType == 2) {
                    item.color = color
                    colorAdapter.notifyItemChanged(customIndex)
                } else {
                    colors.add(customIndex, ColorInfo(color, 2))
                    colorAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    // 接口回调 View.OnClickListener
    override fun onClick(v: View?) {
        val binding = binding ?: return
        when (v?.id) {
            R.id.colorTv -> {
                // Jumps without animation. The page listener then updates the tab check state and
                // reports the type.
                binding.viewPager.setCurrentItem(0, false)
            }
            R.id.albumTv -> {
                binding.viewPager.setCurrentItem(1, false)
            }

            R.id.confirmIv -> {
                callback?.setTemplate(MenuType.MENU_CHANGE_BG)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Reports the current type again each time the fragment is shown, because hiding and
            // showing does not fire a page change.
            callback?.onBackgroundTypeSelected(if (binding?.viewPager?.currentItem == 1) BackgroundType.TYPE_ALBUM else BackgroundType.TYPE_COLOR)
        }
    }
}
