/*
 * Module start-up hook that stores the context on creation and subscribes to LoginEvent on the
 * event bus, turning quick-login and WeChat results into toasts. The other lifecycle callbacks
 * only log, and the module reports a fixed priority of 10.
 */
package com.melvovan.drararix.module.logincn

import android.content.Context
import android.util.Log
import applike.ApplicationLike
import com.melvovan.drararix.lib.base.R
import events.LoginEvent
import eventbus.EventBus
import util.AppUtils

class LogincnApplicationLike : ApplicationLike {
    private var context: Context? = null

    override fun onCreate(context: Context) {
        Log.d(TAG, "LoginApplicationLike onCreate")
        this.context = context
        // The lambda captures the context parameter passed to onCreate, not the field, so
        // reassigning the field later does not change which context shows the toasts.
        EventBus.get(LoginEvent::class.java.name, LoginEvent::class.java).observe { event: LoginEvent -> handleLoginEvent(context, event) }
    }

    override fun onLowMemory() {
        Log.d("module-logincn", "LoginApplication onLowMemory")
    }

    override fun onTerminate() {
        Log.d("module-logincn", "LoginApplication onTerminate")
    }

    override fun onTrimMemory(level: Int) {
        Log.d("module-logincn", "LoginApplication onTrimMemory")
    }

    override fun getPriority(): Int = 10

    companion object {
        private const val TAG = "LogincnApplicationLike"

        private fun handleLoginEvent(context: Context, event: LoginEvent) {
            // Events of any other type are ignored. For these two types, code 1 shows the success
            // toast, -1 shows the system-error toast, and any other code shows nothing.
            if (event.type == "quickLogin" || event.type == "WeChat") {
                val code = event.code
                if (code == 1) {
                    AppUtils.showToast(context, context.getString(R.string.key_login_success))
                } else if (code == -1) {
                    AppUtils.showToast(context, context.getString(R.string.key_system_error))
                }
            }
        }
    }
}
