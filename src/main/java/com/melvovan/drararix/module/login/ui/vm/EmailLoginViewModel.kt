/*
 * Sends an email login or registration request through launchApiTask and routes the result to the
 * caller's callbacks. A successful response with user data is saved through UserManager before
 * onSuccess receives it. On failure, onError receives the exception's error code, and the error is
 * then logged and reported to TrackerManager. onStart and onEnd are passed straight to
 * launchApiTask, so their timing follows that helper.
 */
package com.melvovan.drararix.module.login.ui.vm

import app.AppContext
import base.BaseViewModel
import com.melvovan.drararix.lib.base.biz.user.UserManager
import com.melvovan.drararix.lib.base.ext.launchApiTask
import com.melvovan.drararix.lib.base.network.NetworkClient
import logger.LogUtils
import model.UserInfo
import tracker.TrackerManager
import utils.DeviceUtils
import utils.LocaleUtils

class EmailLoginViewModel : BaseViewModel() {
    fun startLogin(
        isLogin: Boolean,
        email: String,
        password: String,
        onStart: () -> Unit,
        onEnd: () -> Unit,
        onSuccess: (UserInfo) -> Unit,
        onError: (Int) -> Unit
    ) {
        launchApiTask(
            call = {
                NetworkClient.instance.loginApi().login(hashMapOf<String, String>().apply {
                    put("email", email)
                    put("password", password)
                    put("type", "4")
                    put("product_id", "479")
                    put("language", LocaleUtils.getLanguage())
                    put("device_hash", DeviceUtils.getDeviceHash(AppContext.instance.appContext()))

                    // Registration requests add register=1 and the upper-cased country as region;
                    // login requests send neither field.
                    if (isLogin.not()) {
                        put("register", "1")
                        put("region", LocaleUtils.getCountry().uppercase())
                    }
                })
            },
            onResult = {
                if (it.isSuccess) {
                    // A successful result with null data calls neither onSuccess nor onError.
                    it.data?.run {
                        UserManager.instance.saveUserInfo(this)
                        onSuccess(this)
                    }
                } else {
                    it.exception?.let { exception ->
                        onError(exception.errorCode)

                        LogUtils.d(tag, "Password login error: ${exception.errorLog}, isLogin: $isLogin")
                        // Codes -2 and -3 are tracked as "net error" and every other code as "api
                        // error". The method label keeps login and registration failures apart.
                        TrackerManager.instance.trackError(
                            type = if (exception.errorCode == -2 || exception.errorCode == -3) "net error" else "api error",
                            code = exception.errorCode.toString(),
                            method = if (isLogin) "mailbox" else "emailForRegister",
                            content = it.exception?.message
                        )
                    }
                }
            },
            onStart = onStart,
            onEnd = onEnd
        )
    }
}
