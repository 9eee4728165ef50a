/*
 * Hosts a two-page pager for choosing a background: page 0 is a ColorFragment and page 1 is a
 * second page. On each page change the matching tab is checked and the callback is told whether
 * the color or the album background type applies. The "addPicker" argument is read here and passed
 * on to the ColorFragment. setColorFromHex later writes a custom color straight into that
 * fragment's adapter. The callback is assigned from outside and may be null, in which case page
 * and visibility changes only update the tabs.
 */
package app.cutout.ui

import app.cutout.TabPagerAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBehaviorHelper
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutChangeBackgroundFragmentBinding
import app.gesture.BackgroundType
import app.gesture.CutoutMenuItem
import app.gesture.ImageEditListener
import app.cutout.model.ColorInfo

class ChangeBackgroundFragment : BaseFragment<CutoutChangeBackgroundFragmentBinding>(CutoutChangeBackgroundFragmentBinding::inflate),
    View.OnClickListener {

    /**
     * Read from the arguments at the start of initView, before the child ColorFragment is built,
     * so that page is given the same flag.
     */
    var addPicker = false

    override fun initView(savedInstanceState: Bundle?) {
        addPicker = arguments?.getBoolean("addPicker", false) ?: false
        binding.clickListener = this
        binding.viewPager.apply {

            TabPagerAdapter(childFragmentManager).apply {
                val colorFragment = ColorFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("addPicker", this@ChangeBackgroundFragment.addPicker)
                    }
                }
                // Clearing first keeps the page list at exactly two entries even if this adapter
                // instance already held fragments.
                fragments.clear()
                fragments.addAll(listOf(colorFragment, CloseClickListener()))
                notifyDataSetChanged()
                adapter = this
            }
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    // Exactly one tab stays checked, and it follows the selected page whether the
                    // page was swiped or set through onClick.
                    binding.colorTv.isChecked = position == 0
                    binding.albumTv.isChecked = position == 1
                    callback?.setLayerInfo(
                        if (position == 1) BackgroundType.TYPE_ALBUM else BackgroundType.TYPE_COLOR
                    )
                }
            })
        }

        ViewPagerBehaviorHelper.attach(binding.viewPager)
        childFragmentManager.addFragmentOnAttachListener(FragmentAttachListener(this))

    }
    var callback: ImageEditListener? = null
    fun isColorTabSelected(): Boolean {
        // viewDestroyed is checked first so the binding is never read after the view is gone; in
        // that case the result is false.
        return !viewDestroyed && binding.viewPager.currentItem == 0
    }

    /**
     * Posts [setColorFromHex] to the root view when [position] is a valid page of the pager.
     */
    fun postCustomColorAt(position: Int, value: String) {
        // Returns silently when the pager has no TabPagerAdapter or the position is outside its
        // pages; for example, position 2 with two pages is ignored.
        val vpAdapter = binding.viewPager.adapter as? TabPagerAdapter ?: return
        if (position < 0 || position >= vpAdapter.fragments.size) return
        binding.root.post {
            setColorFromHex(value)
        }
    }

    fun setColorFromHex(
        colorStr: String,
    ) {
        val childFm = childFragmentManager
        // Looks up the page-0 fragment by its switcher tag; if it is absent or is not a
        // ColorFragment, nothing changes.
        val fragment = childFm.findFragmentByTag("android:switcher:" + R.id.viewPager + ":0")
        if (fragment is ColorFragment) {
            val colorAdapter = fragment.colorAdapter
            val addPicker = fragment.addPicker
            val colors = colorAdapter.colors
            // Stays Int.MIN_VALUE when the string is empty or fails to parse; "FF0000" is prefixed
            // to "#FF0000" before parsing.
            var color = Int.MIN_VALUE
            if (colorStr.isNotEmpty()) {
                try {
                    color = Color.parseColor(if (!colorStr.startsWith("#")) "#$colorStr" else colorStr)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // The custom color follows the first fixed item, and the picker when present
            val position = if (addPicker) 2 else 1
            // Example: with addPicker the list starts with the picker and then white, so the index
            // is 2. An existing custom entry (type 2) there is updated in place; otherwise a new
            // one is inserted, shifting later colors right. A list too short for that index is
            // left alone.
            if (colors.getOrNull(position) != null) {
                val colorInfo = colors[position]
                colorAdapter.selectedPosition = position
                if (colorInfo.colorType == 2) {
                    colorInfo.color = color
                    colorAdapter.notifyItemChanged(position)
                } else {
                    colors.add(position, ColorInfo(color, 2))
                    colorAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.colorTv -> {
                // Passing false switches without the scroll animation; the page listener then
                // updates the tabs and the callback.
                binding.viewPager.setCurrentItem(0, false)
            }

            R.id.albumTv -> {
                binding.viewPager.setCurrentItem(1, false)
            }

            R.id.confirmIv -> {
                callback?.setTouchMode(CutoutMenuItem.MENU_CHANGE_BG)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Re-sends the background type when the fragment reappears, because the page listener
        // fires only on page changes.
        if (!hidden) {
            callback?.setLayerInfo(
                if (binding.viewPager.currentItem == 1) BackgroundType.TYPE_ALBUM else BackgroundType.TYPE_COLOR
            )
        }
    }
}
