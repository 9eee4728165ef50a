/*
 * Turns the result of an account unregistration request into UI effects. On success it shows a
 * toast, clears the stored login and posts an UnregisterSuccessEvent. On failure it branches on
 * the error code to call onPassword, set the view model's unregisterResult, or show a failure
 * toast.
 */
package com.melvovan.drararix.ui.setting.vm

import com.pelnemex.baselib.common.manager.UserManager
import com.pelnemex.baselib.event.UnregisterSuccessEvent
import com.pelnemex.baselib.provider.ContextProvider
import com.melvovan.drararix.R
import unnamed.DimensionUtils
import unnamed.MathUtils
import unnamed.ResultState

class UnregisterResultCallback(
    private val viewModel: UnregisterViewModel,
    private val onPassword: () -> Unit
) : (ResultState<*>) -> Unit {

    override fun invoke(it: ResultState<*>) {
        if (it.isSuccess()) {
            val context = ContextProvider.getInstance().getContext()
            DimensionUtils.showToast(context, context.getString(R.string.key_account_unregistered))
            UserManager.getInstance().clearLoginInfo("Unregister account.", true)
            MathUtils.getEventObservable(
                UnregisterSuccessEvent::class.java.name,
                UnregisterSuccessEvent::class.java
            ).post(UnregisterSuccessEvent())
            // This return keeps a successful result out of the error branching below.
            return
        }

        // A failed state that carries no exception ends here with no feedback.
        val error = it.exceptionOrNull() ?: return
        when (error.getErrorCode()) {
            -228 -> {
                onPassword()
            }

            -205 -> {
                // Assigning value directly requires this to run on the main thread.
                viewModel.unregisterResult.value = true
            }

            else -> {
                val context = ContextProvider.getInstance().getContext()
                DimensionUtils.showToast(context, context.getString(R.string.key_unregister_fail))
            }
        }
    }
}
