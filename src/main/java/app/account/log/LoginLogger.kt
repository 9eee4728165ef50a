/*
 * Records login, registration and binding outcomes. Login failures go to the debug log, the
 * analytics failure tracker and the app event bus. Successes and bind failures go to the event
 * tracker as a map of shared fields (product, platform, nation, module) plus fields for each
 * event. Each function keeps no state between calls and can be called statically from Java.
 */
package app.account.log

import android.util.Log
import analytics2.AnalyticsLogger
import app.analytics.EventTracker
import app.event.AppEvent
import app.event.EventBusHolder
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.event.LiveEventBus
import com.pelnemex.common.logger.Logger
import java.util.LinkedHashMap

object LoginLogger {

    @JvmStatic
    fun logLoginFailure(
        tag: String?,
        loginMethod: String,
        reason: String?,
        code: String,
        networkMessage: String?,
        responseCode: String
    ) {
        Logger.d(tag, "loginFailLog" +
                " loginMethod=" + loginMethod +
                ", reason=" + reason +
                ", code=" + code +
                ", networkMessage=" + networkMessage +
                ", responseCode=" + responseCode
        )

        // Two codes get fixed reason labels: "11040" is tracked as "password_error" and "11080" as
        // "verificationlimit_error"; any other code keeps the caller's reason, which may be null.
        if (code == "11040") {
            AnalyticsLogger.trackLoginFailure(loginMethod, "password_error", code, networkMessage)
        } else if (code == "11080") {
            AnalyticsLogger.trackLoginFailure(loginMethod, "verificationlimit_error", code, networkMessage)
        } else {
            AnalyticsLogger.trackLoginFailure(loginMethod, reason, code, networkMessage)
        }

        // The bus event carries responseCode, which the analytics tracker call above does not
        // receive.
        EventBusHolder.post(
            AppEvent.LoginFailure(
                responseCode,
                code,
                networkMessage,
                loginMethod
            )
        )
    }

    @JvmStatic
    fun logNetworkError(tag: String?, loginMethod: String?) {
        // The reason, code and message are fixed values whatever the real cause, and nothing is
        // written to the debug log.
        AnalyticsLogger.trackLoginFailure(loginMethod, "net_error", "9999", "network is not connected")
    }

    @JvmStatic
    fun logLoginSuccess(tag: String?, loginMethod: String) {
        Log.d(tag, "loginSuccessLog loginMethod=$loginMethod")
        val eventData = HashMap<String, String?>()
        eventData["product"] = com.pelnemex.common.business.api.AppConfig.meta().proId
        eventData["platform"] = "Android"
        // An empty language falls back to "en", so "" becomes "en" while "fr" stays "fr".
        eventData["nation"] = LocalEnvUtil.getLanguage().ifEmpty { "en" }
        eventData["module"] = "account"
        // The method is lowercased for the tracker, so "Google" is sent as "google".
        eventData["method"] = loginMethod.lowercase()
        EventTracker.track("account_login_success", eventData)
    }

    @JvmStatic
    fun logRegisterSuccess(registerMethod: String) {
        val eventData = HashMap<String, String?>()
        eventData["product"] = com.pelnemex.common.business.api.AppConfig.meta().proId
        eventData["platform"] = "Android"
        eventData["nation"] = LocalEnvUtil.getLanguage().ifEmpty { "en" }
        eventData["module"] = "account"
        eventData["method"] = registerMethod.lowercase()
        EventTracker.track("account_register_success", eventData)
        val flyerParams = LinkedHashMap<String, String>()
        // Unlike the tracker map, this payload keeps the method's original case.
        flyerParams["method"] = registerMethod
        // Observers of the "flyer_conversion_registration" key receive the method map.
        LiveEventBus.get().with("flyer_conversion_registration").postValue(flyerParams)
    }

    @JvmStatic
    fun reportBindFailure(reason: String?, code: String, message: String?, page: String?) {
        val eventData = HashMap<String, String?>()
        eventData["product"] = com.pelnemex.common.business.api.AppConfig.meta().proId
        eventData["platform"] = "Android"
        eventData["nation"] = LocalEnvUtil.getLanguage().ifEmpty { "en" }
        eventData["module"] = "account"
        // Reason, message and page may be null and are stored as null map values.
        eventData["reason"] = reason
        eventData["code"] = code
        eventData["message"] = message
        eventData["page"] = page
        EventTracker.track("account_bind_fail", eventData)
    }
}
