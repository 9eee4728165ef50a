/*
 * Implements the one-key login service exposed under a router path. login reads the SIM state, and
 * with no SIM or an unknown state it opens the third-party login screen directly. Otherwise it
 * asks the one-key manager to prepare and passes it a callback that later builds and opens the
 * custom login page. dismiss closes that page through the same manager.
 */
package com.melvovan.drararix.module.logincn.provider

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.pelnemex.onekeyjni.onekeysdk.WXOneKeyLoginManager
import com.melvovan.drararix.module.login.export.provider.LoginCnService
import com.melvovan.drararix.module.logincn.ui.ThirdLoginActivity

import navigation.go

@Route(path = "/service/oneKeyLogin")
class LoginCnServiceImpl : LoginCnService {
    override fun init(context: Context) {
    }

    /**
     * Both hooks are optional and are only handed on to the prepare callback, so the SIM-absent
     * branch invokes neither of them.
     */
    override fun login(activity: Activity, onSuccessCallback: (() -> Unit)?, onFailureCallback: (() -> Unit)?) {
        val manager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val simState = manager.simState
        // One-key login needs a SIM card, otherwise fall back to the third-party login page
        if (simState == TelephonyManager.SIM_STATE_ABSENT || simState == TelephonyManager.SIM_STATE_UNKNOWN) {
            go(activity, ThirdLoginActivity::class.java)
        } else {
            val oneKeyLoginManager = WXOneKeyLoginManager
            oneKeyLoginManager.loginPrepare(
                OneKeyLoginCallback2(
                    oneKeyLoginManager,
                    activity,
                    onSuccessCallback,
                    onFailureCallback
                )
            )
        }
    }

    override fun dismiss() {
        WXOneKeyLoginManager.finishActivity()
    }
}
