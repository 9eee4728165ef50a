/*
 * One callback type shared by three screens and chosen by kind: 0 jumps the home banner pager to
 * an index, 1 shows a chosen retouch image, and other kinds hand a0 as a BaseUserInfo to a static
 * callback on AccountCenterActivity.
 */
package app.studio

import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.drararix.module.main.databinding.FragmentNewHomeBinding
import cutout.retouch.RetouchImageSheet
import user.model.BaseUserInfo

// Shared callback; kind selects which behaviour runs.
class SwitchLambda(private val kind: Int, private val target: Any) : Function1<Any?, Any?> {
    override fun invoke(a0: Any?): Any? {
        return when (kind) {
            0 -> run {
                val target = target as NewHomeFragment
                val index = a0 as Int
                val binding = target.binding as FragmentNewHomeBinding
                val page = binding.realStickyHeader.viewPager
                val listener = target.bannerPageListener
                // The page listener is detached during the jump so that setCurrentItem, run
                // without smooth scrolling, doesn't notify it, and it is reattached afterwards.
                page.unregisterOnPageChangeCallback(listener)
                binding.realStickyHeader.viewPager.setCurrentItem(index, false)
                binding.realStickyHeader.viewPager.registerOnPageChangeCallback(listener)
            }
            1 -> run {
                val target = target as RetouchImageSheet
                val index = a0 as Int
                // Without a retouch activity nothing changes; otherwise the index becomes current
                // before the image is refreshed.
                target.retouchActivity?.let { activity ->
                    activity.currentIndex = index
                    activity.refreshCurrentImage()
                }
                Unit
            }
            else -> AccountCenterActivity.dingtalkClickCallback(target as AccountCenterActivity, a0 as BaseUserInfo)
        }
    }
}
