package app.cutout.callbacks

import app.account.OneKeyBindViewModel
import app.analytics.AnalyticsTracker
import app.bitmap3.ToastHelper
import app.datastore.CloudRepository
import app.functional.Function1
import app.login.bus.LoginEventBus
import app.login.event.LoginEvent
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutImageRetouchBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity
import user.model.BaseUserInfo

/**
 * mode picks the casts: 0 expects CutoutActivity with a nullable path, 1 OneKeyBindViewModel with
 * BaseUserInfo, anything else TorteTroActivity with a non-null String.
 */
class ResultCallback(val target: Any, val mode: Int): Function1<Any?, Unit> {

    override fun invoke(resultValue: Any?) {
        when (mode) {
            0 -> {
                val globalCutoutActivity = target as CutoutActivity
                val origPath = resultValue as String?

                val rb = globalCutoutActivity.retouchLayout
                if (rb != null) {
                    rb.aiProcessing = false
                    val retouchBinding = rb.binding as CutoutLayoutImageRetouchBinding
                    retouchBinding.fixImageView.setLoading(false)
                }

                // A null path is passed as an empty string.
                ToastHelper.showScreenshotToast(globalCutoutActivity, origPath ?: "", 28)
            }
            1 -> {
                val state = target as OneKeyBindViewModel
                val res = resultValue as BaseUserInfo

                // User info is saved before BindSuccess is posted.
                CloudRepository.persistenceStore.save(res)

                LoginEventBus.post(LoginEvent.BindSuccess(res))

                // bindPhone maps to 1, bindEmail to 2, any other action to 0.
                val bindType = if (state.bindAction == "bindPhone") {
                    1
                } else if (state.bindAction == "bindEmail") {
                    2
                } else {
                    0
                }

                val params = HashMap<String, String>()
                params["product"] = AppConfig.meta().proId
                params["platform"] = "Android"
                val language = LocalEnvUtil.getLanguage()
                // An empty language code is reported as "en".
                params["nation"] = if (language.length == 0) "en" else language
                params["module"] = "account"
                params["bindType"] = bindType.toString()
                AnalyticsTracker.logEvent("account_bind_success", params)
            }
            else -> {
                val globalEditActivity = target as TorteTroActivity
                val msg = resultValue as String
                globalEditActivity.aspectRatio = msg
            }
        }
    }
}
