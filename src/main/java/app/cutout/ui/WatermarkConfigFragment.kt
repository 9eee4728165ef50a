/*
 * Hosts a two-page pager, with materials on page 0 and settings on page 1. Two header labels
 * switch pages and stay checked in step with the selected page. Confirm clicks go to the activity
 * held by presenter. getOpacity reads the opacity slider of the material page when that page's
 * fragment can be found.
 */
package app.cutout.ui

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import app.cutout.TabPagerAdapter
import app.cutout.helper.WatermarkHelper
import app.gesture.CutoutMenuItem
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBehavior
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutWatermarkConfigFragmentBinding

class WatermarkConfigFragment :
    BaseFragment<CutoutWatermarkConfigFragmentBinding>(CutoutWatermarkConfigFragmentBinding::inflate),
    View.OnClickListener {

    var presenter: WatermarkHelper? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this

        // The list is cleared before the two pages are added, so the adapter holds exactly these
        // fragments in this order.
        val tabAdapter = TabPagerAdapter(childFragmentManager)
        val fragmentList = mutableListOf<BaseFragment<*>>(
            WatermarkMaterialFragment(),
            WatermarkSettingFragment()
        )
        tabAdapter.fragments.clear()
        tabAdapter.fragments.addAll(fragmentList)
        tabAdapter.notifyDataSetChanged()
        binding.viewPager.adapter = tabAdapter
        // Page selection is the only place the label check states change, so label clicks update
        // them through setCurrentItem.
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.materialTv.isChecked = position == 0
                binding.settingTv.isChecked = position == 1
            }
        })
        ViewPagerBehavior.attach(binding.viewPager)

        childFragmentManager.addFragmentOnAttachListener(WatermarkFragmentAttachListener(this))
    }

    fun getOpacity(): Int {
        // The tag is built from the pager id and position 0. For example, it is
        // "android:switcher:" followed by the id, then ":0".
        val fragment =
            childFragmentManager.findFragmentByTag("android:switcher:" + R.id.viewPager + ":0")
        if (fragment is WatermarkMaterialFragment) {
            return fragment.binding.opacitySlider.progress
        }
        // 60 is returned when no fragment has that tag, or when the fragment found is not a
        // WatermarkMaterialFragment.
        return 60
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.materialTv -> {
                binding.viewPager.setCurrentItem(0, false)
            }

            R.id.settingTv -> {
                binding.viewPager.setCurrentItem(1, false)
            }

            R.id.confirmIv -> {
                // Does nothing when presenter is null or its activity is null.
                presenter?.activity?.setTouchMode(CutoutMenuItem.MENU_ADD_WATERMARK)
            }
        }
    }
}
