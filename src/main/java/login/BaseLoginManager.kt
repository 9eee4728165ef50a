/*
 * Runs the shared part of a third-party sign-in. login keeps the caller's callback and has the
 * subclass open its platform SDK through startLogin; a subclass then calls startAuth once its SDK
 * result is in. startAuth asks fillModel to copy the stored credential into model. On false it
 * reports a failure; otherwise the request params go to the stored callback, or to
 * model.loginAuth() when there is no callback.
 */
package login

import android.app.Activity
import android.util.Log
import app.event.AppEvent
import app.event.EventBusHolder
import app.account.log.LoginLogger
import app.login.thirdparty.ThirdPartyLogin
import java.util.LinkedHashMap

private const val TAG = "WXBaseLoginManager"

abstract class BaseLoginManager<T : ThirdPartyLogin>(val model: T) {

    private var callback: ((String, MutableMap<String, String>) -> Unit)? = null

    private var loginInProgress = false

    /** Set when the sign-in page of the SDK is started: its result is then handed to this manager. */
    var isStarted = false

    /**
     * A finishing activity returns before anything is stored, so the earlier callback stays in
     * place and no SDK page opens.
     */
    fun login(activity: Activity, callback: ((String, MutableMap<String, String>) -> Unit)?) {
        if (activity.isFinishing) {
            return
        }
        this.callback = callback
        loginInProgress = true
        startLogin(activity)
    }

    abstract fun startLogin(activity: Activity)

    abstract fun fillModel(model: T): Boolean

    fun notifyFailure(response: String, msg: String?) {
        Log.d(TAG, "doOnFailureCallback response:$response")

        LoginLogger.logLoginFailure("WXBaseAuthLogin", model.getPlatformName(), "sdk_error",
            response.toString(), msg.toString(), "10003")
    }

    fun notifyCancel() {
        EventBusHolder.post(AppEvent.AuthCancelEvent(model.getPlatformName()))
    }

    fun startAuth() {
        Log.d(TAG, "startAuthLogin")
        if (!fillModel(model)) {
            notifyFailure("AccountIsNull", "get sdk account is null")
            return
        }
        if (callback != null) {
            // client_id is added only when getLoginType is non-null, and put replaces any
            // client_id copied from getRequestParams.
            callback?.invoke(model.getServerPlatform(), LinkedHashMap<String, String>().apply {
                putAll(model.getRequestParams())
                model.getLoginType()?.let { put("client_id", it) }
            })
        } else {
            model.loginAuth()
        }
    }
}
