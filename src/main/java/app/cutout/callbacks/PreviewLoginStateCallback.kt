/*
 * Routes a value by caseId. Case 0 sets the preview's watermark from the VIP state, and any other
 * id forwards the value to the login state handler of a LoginFragment.
 */
package app.cutout.callbacks

import app.model2.VipInfo
import app.vip.VipManager
import account.login.LoginFragment
import account.login.LoginStateCallback
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutPreviewActivity

class PreviewLoginStateCallback(
    val owner: Any,
    val caseId: Int
) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (caseId) {
            0 -> {
                val activity = owner as CutoutPreviewActivity
                val vipInfo = value as VipInfo
                val canUse = VipManager.instance.canUseFeature(0)
                // The watermark is shown exactly when feature 0 is unavailable; the VipInfo value
                // is cast but never read.
                activity.binding.transformView.setShowWatermark(canUse.not())
            }

            // The LoginFragment branch: account.login.LoginStateCallback.
            else -> LoginStateCallback(owner as LoginFragment).invoke(value)
        }
    }
}
