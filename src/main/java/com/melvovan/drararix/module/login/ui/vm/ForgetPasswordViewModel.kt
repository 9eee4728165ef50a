/*
 * Handles the forgotten-password flow in two calls: one requests an emailed verification code, and
 * the other resets the password with that code. Both send product id 479 and the current language
 * through the account API via launchTask. requestVerificationCode reports its outcome with toasts
 * and calls onError only on failure. resetPassword calls onStart before the request and passes
 * onComplete as onFinally. On success it updates the stored user, and it folds several server
 * errors into one code.
 */
package com.melvovan.drararix.module.login.ui.vm

import account.AccountApiClient
import app.permission2.launchTask
import app.user.UserManager
import appcontext.AppContextHolder
import com.melvovan.drararix.lib.base.R
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.logger.Logger
import imageutil.ToastUtils
import app.model2.UserInfo
import viewmodel.BaseViewModel

class ForgetPasswordViewModel : BaseViewModel() {
    fun requestVerificationCode(email: String, onError: () -> Unit) {
        launchTask(
            block = {
                AccountApiClient.instance.accountApi().sendVerificationCode(
                    email = email,
                    productId = "479",
                    action = "resetpwd",
                    language = LocalEnvUtil.getLanguage()
                )
            },
            onSuccess = {
                val appContext = AppContextHolder.instance.getContext()
                if (it.isSuccess) {
                    // Success only shows a toast; this method takes no success callback.
                    ToastUtils.showToast(appContext, appContext.getString(R.string.key_has_been_send))
                } else {
                    onError()

                    // Error -305 gets its own toast text, and every other code falls back to the
                    // generic system-error message.
                    it.exception?.let { exception ->
                        val message = if (exception.errorCode == -305) appContext.getString(R.string.key_get_code_overrun)
                        else appContext.getString(R.string.key_system_error)
                        ToastUtils.showToast(appContext, message)

                        Logger.d(className, "requestVerificationCode error: ${exception.errorLog}")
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
        // Runs synchronously before the task is launched, so the caller's start state is set even
        // if the launch itself fails.
        onStart()
        launchTask(
            block = {
                AccountApiClient.instance.accountApi().resetPassword(
                    email = email,
                    newpassword = password,
                    verificationCode = verificationCode,
                    productId = "479",
                    language = LocalEnvUtil.getLanguage(),
                )
            },
            onSuccess = {
                if (it.isSuccess) {
                    (it.success as UserInfo?)?.run {
                        // Reached only when the success payload casts to a non-null UserInfo; a
                        // null payload calls neither onSuccess nor onError.
                        UserManager.instance.updateUserInfo(this) {}
                        onSuccess()
                    }
                } else {
                    // Error message "600400" and codes -303 and -307 all reach onError as 600400,
                    // so callers can handle them as one case. For example, -307 becomes 600400,
                    // while -305 passes through unchanged.
                    it.exception?.let { exception ->
                        onError(
                            if (exception.errorMsg == "600400" || exception.errorCode == -303 || exception.errorCode == -307) {
                                600400
                            } else {
                                exception.errorCode
                            }
                        )
                        Logger.d(className, "Reset password error: ${exception.message}")
                    }
                }
            },
            onFinally = onComplete
        )
    }
}
