/*
 * Runs the account-deletion request for the current user and turns its outcome into UI effects.
 * deleteAccount calls onStart, then launches the unregister API call with the user id, the given
 * password and appId. On success it shows a toast, clears the login info and posts an
 * UnregisterSuccessEvent on LiveEventBus. Failures are routed by error code to the password
 * callback, to unregisterResult, or to a generic failure toast, and onCompletion is passed as
 * onFinally.
 */
package com.melvovan.drararix.module.main.ui.setting.vm

import androidx.lifecycle.MutableLiveData
import api.BusinessApiManager
import app.permission2.launchTask
import app.user.UserManager
import appcontext.AppContextHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.main.event.UnregisterSuccessEvent
import imageutil.ToastUtils
import viewmodel.BaseViewModel

class UnregisterViewModel : BaseViewModel() {
    /**
     * Set to true only when the server answers with unregisterVipErrorCode; nothing in this class
     * ever sets it to false.
     */
    val unregisterResult = MutableLiveData<Boolean>()

    fun deleteAccount(
        password: String?,
        onPassword: () -> Unit,
        onStart: () -> Unit = {},
        onCompletion: () -> Unit = {},
    ) {
        onStart()
        launchTask(
            block = {
                BusinessApiManager.instance.api.unregister(
                    UserManager.instance.userId,
                    password,
                    appId
                )
            },
            onSuccess = {
                if (it.isSuccess) {
                    val context = AppContextHolder.instance.getContext()
                    ToastUtils.showToast(context, context.getString(R.string.key_account_unregistered))
                    // The event is posted only after clearLoginInfo has returned.
                    UserManager.instance.clearLoginInfo("Unregister account.", true)
                    LiveEventBus.get(UnregisterSuccessEvent::class.java.name, UnregisterSuccessEvent::class.java)
                        .post(UnregisterSuccessEvent())
                } else {
                    // A failed result with no exception ends the handler without a toast or a
                    // callback.
                    val exception = it.exception ?: return@launchTask
                    when (exception.errorCode) {
                        // This error asks the caller for a password through onPassword instead of
                        // showing the failure toast.
                        unregisterErrorCode -> onPassword()
                        unregisterVipErrorCode -> unregisterResult.value = true
                        else -> {
                            val context = AppContextHolder.instance.getContext()
                            ToastUtils.showToast(context, context.getString(R.string.key_unregister_fail))
                        }
                    }
                }
            },
            onFinally = onCompletion
        )
    }

    companion object {
        private const val appId = "YOUR_APP_ID"
        private const val unregisterErrorCode = -228
        private const val unregisterVipErrorCode = -205
    }
}
