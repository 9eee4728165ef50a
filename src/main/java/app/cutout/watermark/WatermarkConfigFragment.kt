/*
 * Hosts a two-page pager of watermark options, a material page and a setting page, with two
 * checkable tabs that switch pages and mirror the selected page. getOpacity reads the opacity
 * slider on page 0 through the pager's fragment tag, and the confirm button passes
 * MenuType.MENU_ADD_WATERMARK to setTemplate on the activity held by the listener.
 */
package app.cutout.watermark

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager
import app.base.ui.BaseFragment
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBehaviorUtils
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutWatermarkConfigFragmentBinding
import cutout.callback.MenuType
import cutout.helper.WatermarkHelper
import cutout.ui.MenuPagerAdapter

class WatermarkConfigFragment : BaseFragment<CutoutWatermarkConfigFragmentBinding>(BindingInflater), View.OnClickListener {
    object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, CutoutWatermarkConfigFragmentBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ): CutoutWatermarkConfigFragmentBinding {
            return CutoutWatermarkConfigFragmentBinding.inflate(inflater, parent, attachToParent)
        }
    }

    /**
     * Must be set by the owner before confirm is clicked; while null, confirm does nothing.
     */
    var listener: WatermarkHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate because Fragment.onCreate restores child fragments, so
        // restored children are attached only after this listener is in place.
        childFragmentManager.addFragmentOnAttachListener(ChildFragmentAttachListener(this))
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The binding is nullable, so setup stops when there is no view.
        val binding = binding ?: return
        binding.clickListener = this
        binding.viewPager.also {
            val pagerAdapter = MenuPagerAdapter(childFragmentManager)
            // Clearing first leaves exactly the two pages, material at index 0 and setting at
            // index 1, which the tab handling and getOpacity rely on.
            pagerAdapter.fragments.clear()
            pagerAdapter.fragments.addAll(listOf(WatermarkMaterialFragment(), WatermarkSettingFragment()))
            pagerAdapter.notifyDataSetChanged()
            it.adapter = pagerAdapter
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Fires for swipes and for the tab clicks below, so exactly one tab stays checked; for
            // example, position 1 unchecks materialTv and checks settingTv.
            override fun onPageSelected(position: Int) {
                this@WatermarkConfigFragment.binding?.materialTv?.isChecked = position == 0
                this@WatermarkConfigFragment.binding?.settingTv?.isChecked = position == 1
            }
        })
        ViewPagerBehaviorUtils.setupViewPager(binding.viewPager)
    }

    /**
     * Returns 60 when page 0 is not found, is not a WatermarkMaterialFragment, or has no binding
     * or slider.
     */
    fun getOpacity(): Int {
        // Page 0 is registered by the pager adapter under its switcher tag
        return (childFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:0") as? WatermarkMaterialFragment)?.binding?.opacitySlider?.getProgress()
            ?: 60
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Passing false jumps without a smooth scroll; the page change listener then updates
            // the checked tab.
            R.id.materialTv -> binding?.viewPager?.setCurrentItem(0, false)
            R.id.settingTv -> binding?.viewPager?.setCurrentItem(1, false)
            R.id.confirmIv -> {
                listener?.activity?.setTemplate(MenuType.MENU_ADD_WATERMARK)
            }
        }
    }
}
