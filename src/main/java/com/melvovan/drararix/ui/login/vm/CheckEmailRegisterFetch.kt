/*
 * Calls the registration-check API for one email and emits the response payload once into the
 * given collector.
 */
package com.melvovan.drararix.ui.login.vm

import com.pelnemex.baselib.network.apiService
import kotlinx.coroutines.flow.FlowCollector
import unnamed.CheckEmailRegisterResult

class CheckEmailRegisterFetch(private val email: String) {
    suspend fun fetch(collector: FlowCollector<CheckEmailRegisterResult>) {
        val response = apiService.checkEmailRegister(email = email, appId = "YOUR_APP_ID")
        // A null payload throws, so the flow's catch step treats it as an error.
        val data = response.data
            ?: throw IllegalStateException("checkEmailRegister data is null")
        collector.emit(data)
    }
}
