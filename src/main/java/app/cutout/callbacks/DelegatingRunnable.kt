/*
 * Runs one of two deferred tasks chosen by caseId. Case 0 hides the soft keyboard from the
 * CutoutActivity's root view unless the activity is destroyed. Any other id tells the
 * VipBindingHolder to refresh its VIP state.
 */
package app.cutout.callbacks

import app.providers.hideKeyboard
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import app.bootstrap.VipBindingHolder

internal class DelegatingRunnable(
    private val target: Any,
    private val caseId: Int
) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> {
                val activity = target as CutoutActivity
                if (activity.isDestroyed) return
                hideKeyboard(activity.binding.root)
            }
            else -> {
                val binding = target as VipBindingHolder
                binding.refreshVipState()
            }
        }
    }
}
