package com.melvovan.drararix.module.login.ui.vm

import account.AccountApiClient
import app.AppContext
import base.BaseViewModel
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.biz.user.UserManager
import com.melvovan.drararix.lib.base.ext.launchApiTask
import logger.LogUtils
import imageutil.ToastUtils
import utils.LocaleUtils

class ForgetPasswordViewModel : BaseViewModel() {
    /**
     * Takes no start or end callbacks; success is shown as a toast, and only failure reaches the
     * caller.
     */
    fun requestVerificationCode(email: String, onError: () -> Unit) {
        launchApiTask(
            call = {
                AccountApiClient.instance.accountApi().sendVerificationCode(
                    email = email,
                    productId = "479",
                    action = "resetpwd",
                    language = LocaleUtils.getLanguage()
                )
            },
            onResult = {
                val appContext = AppContext.instance.appContext()
                if (it.isSuccess) {
                    ToastUtils.show(appContext, appContext.getString(R.string.key_has_been_send))
                } else {
                    // Runs on every failure, even when no exception is attached and no toast
                    // follows.
                    onError()

                    it.exception?.let { exception ->
                        val message = if (exception.errorCode == -305) appContext.getString(R.string.key_get_code_overrun)
                        else appContext.getString(R.string.key_system_error)
                        ToastUtils.show(appContext, message)

                        LogUtils.d(tag, "requestVerificationCode error: ${exception.errorLog}")
                    }
                }
            },
        )
    }

    fun resetPassword(
        email: String,
        verificationCode: String,
        password: String,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onError: (Int) -> Unit,
        onSuccess: () -> Unit
    ) {
        launchApiTask(
            call = {
                AccountApiClient.instance.accountApi().resetPassword(
                    email = email,
                    newpassword = password,
                    verificationCode = verificationCode,
                    productId = "479",
                    language = LocaleUtils.getLanguage(),
                )
            },
            onResult = {
                if (it.isSuccess) {
                    // A reset returns user info that is saved like a login; null data skips
                    // onSuccess, leaving only onComplete.
                    it.data?.run {
                        UserManager.instance.saveUserInfo(this)
                        onSuccess()
                    }
                } else {
                    it.exception?.let { exception ->
                        onError(
                            if (exception.errorMsg == "600400" || exception.errorCode == -303 || exception.errorCode == -307) {
                                600400
                            } else {
                                exception.errorCode
                            }
                        )
                        LogUtils.d(tag, "Reset password error: ${exception.message}")
                    }
                }
            },
            onStart = onStart,
            onEnd = onComplete
        )
    }
}
