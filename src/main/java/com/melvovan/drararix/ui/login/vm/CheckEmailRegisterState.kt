/*
 * Runs one email registration check as a flow, wrapping the IO fetch between start and end
 * callbacks and sending failures to the error handler.
 */
package com.melvovan.drararix.ui.login.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class CheckEmailRegisterState(
    private val email: String,
    private val onStart: () -> Unit,
    private val onEnd: () -> Unit,
    private val model: InputEmailViewModel,
    private val onSuccess: (Int) -> Unit
) {
    suspend operator fun invoke() {
        flow { CheckEmailRegisterFetch(email).fetch(this) }
            .flowOn(Dispatchers.IO)
            .onStart { CheckEmailRegisterOnStart(onStart).invoke() }
            .onCompletion { CheckEmailRegisterOnEnd(onEnd).invoke() }
            .catch { CheckEmailRegisterErrorHandler(model).handle(it) }
            .collect(CheckEmailRegisterResultCollector(onSuccess))
    }
}
