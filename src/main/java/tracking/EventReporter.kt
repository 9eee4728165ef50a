package tracking

import app.analytics.EventTracker
import com.pelnemex.common.LocalEnvUtil

/**
 * The register screen's failure report (a lost connection, an e-mail already registered, too many
 * codes), tracked with the same product, platform, nation and module fields as LoginLogger's events.
 */
object EventReporter {
    fun report(reason: String?, code: String, message: String?) {
        val eventData = HashMap<String, String?>()
        eventData["product"] = com.pelnemex.common.business.api.AppConfig.meta().proId
        eventData["platform"] = "Android"
        eventData["nation"] = LocalEnvUtil.getLanguage().ifEmpty { "en" }
        eventData["module"] = "account"
        eventData["reason"] = reason
        eventData["code"] = code
        eventData["message"] = message
        EventTracker.track("account_register_fail", eventData)
    }
}
