/*
 * Handles a successful bind: the returned user is saved to LoginStore and posted as AccountBound
 * on the event bus, then an account_bind_success event is tracked. The bind type comes from the
 * action read at callback time: bindPhone gives 1, bindEmail gives 2, anything else gives 0.
 */
package app.account

import androidx.lifecycle.Observer
import app.analytics.EventTracker
import app.datastore.LoginStore
import app.event.AppEvent
import app.event.EventBusHolder
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import user.model.BaseUserInfo

/**
 * Saves and announces a bound account, and reports the bind by the kind that [bindAction] (the model's current action)
 * names.
 */
class BindResultCallback(private val bindAction: () -> String?) : Observer<BaseUserInfo?> {
    override fun onChanged(resultValue: BaseUserInfo?) {
        val action = bindAction()
        // A null result throws here, before anything is saved or posted.
        val res = resultValue as BaseUserInfo

        LoginStore.loginStore.save(res)

        EventBusHolder.post(AppEvent.AccountBound(res))

        val bindType = if (action == "bindPhone") {
            1
        } else if (action == "bindEmail") {
            2
        } else {
            0
        }

        val params = HashMap<String, String>()
        params["product"] = AppConfig.meta().proId
        params["platform"] = "Android"
        val language = LocalEnvUtil.getLanguage()
        // An empty language falls back to "en".
        params["nation"] = if (language.length == 0) "en" else language
        params["module"] = "account"
        params["bindType"] = bindType.toString()
        EventTracker.track("account_bind_success", params)
    }
}
