/*
 * Shared callback whose kind selects the behaviour. With kind 0 it updates CutoutActivity after a
 * VIP change. Any other kind passes a user info to LoginResultObserver for an
 * AccountLoginViewModel.
 */
package app.cutout.callbacks

import app.account.AccountLoginViewModel
import app.account.LoginResultObserver
import app.cutout.watermark.RemoveWatermarkFragment
import app.model2.VipInfo
import app.vip.VipManager
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import cutout.callback.MenuType
import user.model.BaseUserInfo

class CutoutSwitchDispatchLambda(
    private val target: Any,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val activity = target as CutoutActivity
                val vipInfo = p1 as VipInfo?
                val canUse = VipManager.instance.canUseFeature(0)
                // Menu access is the inverse of canUseFeature(0). The whole menu list is then
                // redrawn and the process button refreshed, if there is an image controller.
                activity.menuAdapter.access = !canUse
                activity.menuAdapter.notifyDataSetChanged()
                activity.imageController?.refreshProcessButton()
                Logger.d(activity.className, "Listened vip changed: $canUse")
                // When the feature is usable and the watermark-removal fragment is attached, the
                // template is switched to MENU_WATERMARK.
                if (canUse && (activity.removeLogoFragment.value as RemoveWatermarkFragment).isAdded) {
                    activity.setTemplate(MenuType.MENU_WATERMARK)
                }
            }

            else -> {
                // The login-result branch: app.account.LoginResultObserver (AccountLoginViewModel observes with it).
                LoginResultObserver(target as AccountLoginViewModel).onChanged(p1 as BaseUserInfo?)
            }
        }
    }
}
