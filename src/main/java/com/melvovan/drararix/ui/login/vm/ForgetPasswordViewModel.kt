/*
 * Runs the forgotten-password flow in two calls: requestVerificationCode asks apiService to email
 * a reset code, and resetPassword submits the email, the new password and that code. Both calls go
 * through BaseViewModel.request with the same fixed product id and the current language. The
 * result of the code request is shown to the user as a toast. resetPassword reports back through
 * callbacks instead, and on success it stores the returned UserInfo in UserManager.
 */
package com.melvovan.drararix.ui.login.vm

import com.pelnemex.baselib.base.vm.BaseViewModel
import com.pelnemex.baselib.common.manager.UserManager
import com.pelnemex.baselib.network.apiService
import com.pelnemex.baselib.provider.ContextProvider
import com.melvovan.drararix.R
import unnamed.AppLog
import unnamed.getLanguage
import unnamed.showToast

class ForgetPasswordViewModel : BaseViewModel() {

    fun requestVerificationCode(email: String, onError: () -> Unit) {
        request(
            {
                apiService.sendVerificationCode(
                    email,
                    "479",
                    "resetpwd",
                    getLanguage()
                )
            },
            {
                val context = ContextProvider.getInstance().getContext()
                if (it.isSuccess()) {
                    showToast(context, context.getString(R.string.key_has_been_send))
                } else {
                    // onError runs on every failure before the null check, so the caller is told
                    // even when no exception is present; only the toast and the log need the
                    // exception.
                    onError()
                    val exception = it.exceptionOrNull() ?: return@request
                    // -305: too many verification code requests
                    val toast = if (exception.errorCode == -305) {
                        context.getString(R.string.key_get_code_overrun)
                    } else {
                        context.getString(R.string.key_system_error)
                    }

                    showToast(context, toast)
                    AppLog.d(tag, "requestVerificationCode error: ${exception.errorLog}")
                }
            }
        )
    }

    fun resetPassword(
        email: String,
        password: String,
        verificationCode: String,
        onStart: () -> Unit,
        onComplete: () -> Unit,
        onSuccess: () -> Unit,
        onError: (Int) -> Unit
    ) {
        request(
            {
                apiService.resetPassword(
                    email,
                    password,
                    verificationCode,
                    "479",
                    getLanguage()
                )
            },
            {
                if (it.isSuccess()) {
                    val userInfo = it.getOrNull() ?: return@request
                    UserManager.getInstance().updateUserInfo(userInfo)
                    onSuccess()
                } else {
                    val exception = it.exceptionOrNull() ?: return@request
                    // These failures are all reported to the caller as 600400
                    if (exception.errorMsg == "600400" ||
                        exception.errorCode == -303 ||
                        exception.errorCode == -307
                    ) {
                        // The test matches errorMsg as text as well as errorCode, so a failure
                        // whose message is "600400" also lands here. For example, errorCode -307
                        // gives onError(600400), while -305 passes through as onError(-305).
                        onError(600400)
                        AppLog.d(tag, "Reset password error: ${exception.message}")
                    } else {
                        onError(exception.errorCode)
                        AppLog.d(tag, "Reset password error: ${exception.message}")
                    }
                }
            },
            { onStart() },
            { onComplete() }
        )
    }
}
