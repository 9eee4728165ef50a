/*
 * Hosts a two-page ViewPager, page 0 tied to colorTv and page 1 to albumTv, whose child pages get
 * presenter through a FragmentAttachListener. Tapping a label jumps straight to its page. Each
 * page change re-checks the labels. On page 1 it also applies a one-time whiteLevel default of 50
 * and refreshes the BeautyFragment's progress.
 */
package idphoto.ui

import app.cutout.ui.TabPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import com.melvovan.drararix.lib.base.common.behavior.ViewPagerBehavior
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutIdphotoMenuFragmentBinding
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import com.melvovan.drararix.module.cutout.view.EditIDPhotoView
import color.listener.ColorChangeListener

class MenuFragment : BaseFragment<CutoutIdphotoMenuFragmentBinding>(MenuInflater), View.OnClickListener {

    /**
     * Read by FragmentAttachListener when each child attaches, so it must be set before children
     * attach to take effect.
     */
    var presenter: ColorChangeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate so that child fragments restored from saved state
        // during super.onCreate already get their presenter.
        childFragmentManager.addFragmentOnAttachListener(
            FragmentAttachListener(this)
        )
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.clickListener = this
        // 初始化 ViewPager
        binding.viewPager.adapter = TabPagerAdapter(childFragmentManager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // 控件切换
                binding.colorTv.isChecked = position == 0
                binding.albumTv.isChecked = position == 1
                if (position == 1) {
                    (activity as? EditIDPhotoActivity)?.let { activity ->
                        if (!activity.whiteDefaultApplied) {
                            activity.whiteLevel = 50
                            EditIDPhotoView.updateBeautyWithDefault(
                                activity.binding.idPhotoView, activity.whiteLevel, activity.smoothLevel
                            )
                            activity.whiteDefaultApplied = true
                        }
                    }
                    // Finds page 1 by the android:switcher tag built from the pager id and
                    // position; if that is missing or not a BeautyFragment, no refresh happens.
                    val fragment = childFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:1")
                    if (fragment is BeautyFragment) {
                        fragment.refreshProgress()
                    }
                }
            }
        })
        ViewPagerBehavior.attach(binding.viewPager)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.colorTv -> {
                // Passing false disables the smooth-scroll animation; onPageSelected still updates
                // the labels.
                binding.viewPager.setCurrentItem(0, false)
            }

            R.id.albumTv -> {
                binding.viewPager.setCurrentItem(1, false)
            }
        }
    }
}
