/*
 * Handles a failed email registration check by showing a generic system-error toast to the user
 * and logging the failure.
 */
package com.melvovan.drararix.ui.login.vm

import com.pelnemex.baselib.provider.ContextProvider
import com.melvovan.drararix.R
import unnamed.AppLog
import unnamed.DimensionUtils

class CheckEmailRegisterErrorHandler(private val model: InputEmailViewModel) {
    fun handle(e: Throwable) {
        val context = ContextProvider.instance.context
        DimensionUtils.showToast(
            context,
            context.getString(R.string.key_system_error)
        )
        // The log line includes the thread name, so it shows which thread the error was caught on.
        AppLog.d(
            model.tag,
            "Check email register state error: ${e.message}, thread: ${Thread.currentThread().name}"
        )
    }
}
