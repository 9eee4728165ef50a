/*
 * Runs one of two posted tasks, selected by kind. Kind 0 advances the NewHomeFragment banner one
 * page with PagerAnimator and then calls startBannerAutoScroll again. Any other kind, on a
 * BasePurchaseDialogFragment, shows the payment-failed toast and dismisses that fragment's
 * dialogFragment if it is added.
 */
package app.studio

import androidx.fragment.app.Fragment
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.databinding.FragmentNewHomeBinding
import app.permission2.PagerAnimator
import vip.purchase.BasePurchaseDialogFragment
import app.bitmap3.ToastHelper

class DelayedTaskRunnable(
    val target: Fragment,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as NewHomeFragment
                // When the binding is gone or isDialogShown is set by a drag, neither the scroll
                // nor the restart happens; BannerPageChangeCallback restarts auto-scroll on idle.
                if (fragment.isBindingActive && !fragment.isDialogShown) {
                    val binding = fragment.binding as FragmentNewHomeBinding
                    val next = binding.bannerPager.currentItem + 1
                    PagerAnimator.smoothScrollTo(binding.bannerPager, next, 800L)
                    fragment.startBannerAutoScroll()
                }
            }

            else -> {
                val fragment = target as BasePurchaseDialogFragment
                if (fragment.isBindingActive) {
                    ToastHelper.showSimpleToast(
                        fragment.context,
                        fragment.getString(R.string.key_pay_failed)
                    )
                    fragment.dialogFragment?.let {
                        // dismissAllowingStateLoss avoids the exception a plain dismiss raises
                        // after state has been saved.
                        if (it.isAdded) {
                            it.dismissAllowingStateLoss()
                        }
                    }
                }
            }
        }
    }
}
