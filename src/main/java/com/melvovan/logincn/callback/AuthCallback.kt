/*
 * Process-wide holder for one login result listener. Whoever last assigns `listener` receives the
 * callbacks. The instance is created lazily under synchronization, so every caller of
 * `getInstance` shares the same object.
 */
package com.melvovan.logincn.callback

import com.pelnemex.baselib.data.UserInfo
import kotlin.LazyThreadSafetyMode

class AuthCallback {

    interface AuthListener {
        fun onStart()
        fun onLoginSuccess(loginMethod: String?, info: UserInfo?)
        fun onLoginCancel(loginMethod: String?)
        fun onLoginFail(loginMethod: String?, message: String?)
    }

    /**
     * A single slot: assigning a new listener replaces the previous one, and null means nobody is
     * notified.
     */
    var listener: AuthListener? = null

    companion object {
        /**
         * SYNCHRONIZED mode ensures concurrent first calls still build exactly one instance.
         */
        private val instance: AuthCallback by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AuthCallback()
        }

        fun getInstance(): AuthCallback {
            return instance
        }


    }

}
