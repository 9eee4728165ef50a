/*
 * Helpers that start coroutines in a ViewModel's viewModelScope, so the work ends when that scope
 * is cancelled. The variants with a result callback run their block on a dispatcher (IO by
 * default). They wrap either the value or an AppException-based error in ApiResult, pass it to
 * result on the scope's own dispatcher, then call onComplete.
 */
package com.melvovan.drararix.lib.base.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvovan.drararix.lib.base.common.exception.AppException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import response.ApiResponse
import result.ApiResult

/**
 * onStart runs before the switch to the dispatcher, and result receives only response.data, never
 * the whole response.
 */
fun launchApiTask(
    model: ViewModel,
    block: suspend () -> ApiResponse<Any>,
    result: (ApiResult<Any>) -> Unit,
    onStart: () -> Unit = {},
    onComplete: () -> Unit = {},
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    model.viewModelScope.launch {
        onStart()

        // Catches every Throwable from block except cancellation, which is rethrown, so each other
        // outcome reaches result as data or an Error before onComplete.
        runCatching {
            withContext(dispatcher) {
                val response = block()
                // Any code other than 200 is reported as a failure
                if (response.code != 200) {
                    throw AppException(response.code, response.message, response.message)
                }

                // This value becomes withContext's return value, which runCatching then reports as
                // success.
                response.data
            }
        }.onSuccess {
            result(ApiResult(it))

            onComplete()
        }.onFailure {
            // When the failure is a cancellation, rethrowing it stops the coroutine, so neither
            // result nor onComplete is called.
            if (it is CancellationException) throw it
            it.printStackTrace()

            result(ApiResult(ApiResult.Error(AppException.fromThrowable(it))))

            onComplete()
        }
    }
}

fun launchTask(
    model: ViewModel,
    block: suspend () -> Unit
) {
    // Runs block on the scope's own dispatcher; nothing here catches its exceptions.
    model.viewModelScope.launch {
        block()
    }
}

/**
 * Works like launchApiTask without onStart or a status check, so any value that block returns
 * counts as success.
 */
fun launchTask(
    model: ViewModel,
    block: suspend () -> Any,
    result: (ApiResult<Any>) -> Unit,
    onComplete: () -> Unit = {},
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) {
    model.viewModelScope.launch {
        runCatching {
            withContext(dispatcher) {
                block()
            }
        }.onSuccess {
            result(ApiResult(it))

            onComplete()
        }.onFailure {
            if (it is CancellationException) throw it
            it.printStackTrace()

            result(ApiResult(ApiResult.Error(AppException.fromThrowable(it))))

            onComplete()
        }
    }
}

fun launchTaskInBackground(
    model: ViewModel,
    block: suspend () -> Unit
) {
    // Unlike the other launchTask overload, block runs on IO, and its exceptions are not caught
    // here.
    model.viewModelScope.launch(Dispatchers.IO) {
        block()
    }
}
