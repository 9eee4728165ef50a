/*
 * Asks the login API whether an email is registered, running the request on the IO dispatcher
 * inside launchTask and reporting start, end and the returned state through the caller's
 * callbacks.
 */
package com.melvovan.drararix.module.login.ui.vm

import app.AppContext
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.ext.launchTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import logging.LogUtils
import com.pelnemex.baselib.network.NetworkManager
import imageutil.ToastUtils
import viewmodel.BaseViewModel

class InputEmailViewModel : BaseViewModel() {

    /**
     * onEnd runs after both success and failure, because onCompletion sits before catch and still
     * sees the exception.
     */
    fun checkEmailRegisterState(
        email: String,
        onStart: () -> Unit,
        onEnd: () -> Unit,
        onSuccess: (Int) -> Unit
    ) {
        launchTask {
            flow {
                val apiResult = NetworkManager.instance.getLoginApi()
                    .checkEmailRegister(email, "479")
                // A null data field becomes an IllegalStateException, so it takes the same
                // toast-and-log path as a failed request and onSuccess is skipped.
                emit(apiResult.data ?: error("checkEmailRegister data is null"))
            }.flowOn(Dispatchers.IO)
                .onStart { onStart() }
                .onCompletion { onEnd() }
                .catch { e ->
                    val context = AppContext.instance.context
                    val string = context.getString(R.string.key_system_error)
                    ToastUtils.showToast(context, string)
                    LogUtils.d(
                        TAG,
                        "Check email register state error: ${e.message}, thread: ${Thread.currentThread().name}"
                    )
                }
                .collect {
                    // Exceptions thrown by onSuccess here are not handled by the catch above.
                    onSuccess(it.state)
                }
        }
    }
}
