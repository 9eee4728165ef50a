/*
 * Sends a third-party sign-in to the passport. The task copies the manager's request parameters
 * into a fresh ordered map, adds client_id when the manager has a login type, and passes the
 * platform, the map and the manager's authResult and loginState to oauthBindingApi.login.
 */
package app.login.thirdparty

import android.util.Log
import app.api.ApiClients
import java.util.LinkedHashMap

/**
 * Sends a third-party sign-in's platform and parameters to the passport (ThirdPartyLogin's loginAuth runs it).
 */
class LoginAuthTask(private val loginManager: ThirdPartyLogin) : Runnable {
    override fun run() {
        Log.d("WXBaseAuthLogin", "loginAuth run")
        val store = ApiClients.oauthBindingApi
        val platform = loginManager.getServerPlatform()
        val params = LinkedHashMap<String, String>()
        params.putAll(loginManager.getRequestParams())
        // This runs after putAll, so it overrides any client_id in the manager's parameters; with
        // no login type the key is left as it came.
        loginManager.getLoginType()?.let {
            params["client_id"] = it
        }
        store.login(platform, params, loginManager.authResult, loginManager.loginState)
    }
}
