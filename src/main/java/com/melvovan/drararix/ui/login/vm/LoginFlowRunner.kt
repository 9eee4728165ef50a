/*
 * Runs one login request as a cold flow: only the network call and null check run on the IO
 * dispatcher, while the callbacks and success collector run in the caller's context.
 */
package com.melvovan.drararix.ui.login.vm

import com.pelnemex.baselib.data.UserInfo
import com.pelnemex.baselib.exception.AppException
import com.pelnemex.baselib.network.apiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import unnamed.AppLog

class LoginFlowRunner(
    private val paramsMap: Map<String, String>,
    private val onStart: () -> Unit,
    private val onComplete: () -> Unit,
    private val viewModel: LoginViewModel,
    private val onError: (AppException) -> Unit,
    private val onSuccess: (UserInfo) -> Unit
) {
    suspend operator fun invoke() {
        flow {
            val responseJson = apiService.login(paramsMap)
            // Missing data becomes an exception, so it reaches catch and onError instead of the
            // collector.
            val userInfo = responseJson.data ?: throw IllegalStateException("User info is null.")
            emit(userInfo)
        }.flowOn(Dispatchers.IO)
            .onStart { onStart() }
            .onCompletion { onComplete() }
            .catch { error ->
                AppLog.d(
                    viewModel.tag,
                    "Login error: ${error.message}, thread: ${Thread.currentThread().name}"
                )
                // Because onCompletion sits above catch, onComplete runs before onError on
                // failure, and after the collector on success.
                onError(AppException.from(error))
            }.collect(LoginSuccessCollector(onSuccess))
    }
}
