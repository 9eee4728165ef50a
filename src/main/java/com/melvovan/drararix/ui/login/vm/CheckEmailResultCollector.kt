/*
 * Passes the register state of each emitted check result to onSuccess; the fetch emits at most
 * one.
 */
package com.melvovan.drararix.ui.login.vm

import kotlinx.coroutines.flow.FlowCollector
import unnamed.CheckEmailRegisterResult

class CheckEmailRegisterResultCollector(
    private val onSuccess: (Int) -> Unit
) : FlowCollector<CheckEmailRegisterResult> {
    override suspend fun emit(value: CheckEmailRegisterResult) {
        onSuccess(value.registerState)
    }
}
