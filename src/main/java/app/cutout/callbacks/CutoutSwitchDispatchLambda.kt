package app.cutout.callbacks

import android.app.Application
import android.util.Log
import app.account.AccountLoginViewModel
import app.auth.AuthConstants
import app.cutout.watermark.RemoveWatermarkFragment
import app.login.LoginEvents
import app.model2.VipInfo
import app.privacy.PrivacyManager
import app.vip.VipManager
import com.pelnemex.common.SpUtils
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
                // access is the inverse of canUseFeature(0), and the whole menu is redrawn because
                // every item's lock state depends on it.
                activity.menuAdapter.access = !canUse
                activity.menuAdapter.notifyDataSetChanged()
                activity.imageController?.refreshProcessButton()
                Logger.d(activity.className, "Listened vip changed: $canUse")
                // Once the feature is usable while the watermark fragment is added, the watermark
                // template is applied again; the cast throws if the value is another type.
                if (canUse && (activity.removeLogoFragment.value as RemoveWatermarkFragment).isAdded) {
                    activity.setTemplate(MenuType.MENU_WATERMARK)
                }
            }

            else -> {
                val viewModel = target as AccountLoginViewModel
                val userInfo = p1 as BaseUserInfo?
                Log.d("test", "AccountLoginViewModel observeForever:$userInfo")

                // userInfo!! throws when the observed value is null.
                LoginEvents.submitLoginTask(
                    viewModel.getApplication<Application>().applicationContext,
                    userInfo!!,
                    "AccountLoginViewModel",
                    viewModel.loginType
                )

                // The login method is kept both in memory and in shared preferences under
                // last_time_login_method.
                AuthConstants.SP_LAST_LOGIN_METHOD = viewModel.loginType
                SpUtils.putString(
                    PrivacyManager.appContext, "last_time_login_method",
                    AuthConstants.SP_LAST_LOGIN_METHOD
                )
            }
        }
    }
}
