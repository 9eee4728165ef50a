package com.pelnemex.baselib.ext

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelnemex.baselib.exception.AppException
import com.pelnemex.baselib.net.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *  请求带状态返回的业务 数据请求
 *
 * @param block kotlin 挂起函数 封装了请求结果
 * @param result 带状态的请求结果 ，只能在当前函数进行处理
 * @param onStart 请求开始
 * @param onComplete 请求完成(无论成功失败)
 * @param dispatcher 用来执行 kotlin 协程的线程池，默认 IO 最为适合
 *
 */
fun <T : Any> ViewModel.launchApiTask(
    block: suspend () -> ApiResponse<T>,
    result: (ResultState<T>) -> Unit,
    onStart: () -> Unit = {},
    onComplete: () -> Unit = {},
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) = viewModelScope.launch(dispatcher) {
    // This runs on dispatcher, IO by default, so onStart, result and onComplete are not called on
    // the main thread.
    onStart()
    runCatching {
        withContext(dispatcher) {
            val response: ApiResponse<T> = block()
            // Any code other than 200 becomes an AppException and reaches result as
            // ResultState.Error, like a thrown failure.
            if (response.code == 200) {
                response.data
            } else {
                throw  AppException(response.code, response.message, response.message)
            }
        }
    }.onSuccess {
        result(ResultState.Success(it))
        // onComplete runs after result in both branches.
        onComplete()
    }.onFailure {
        if (it is CancellationException) throw it
        it.printStackTrace()
        result(ResultState.Error(AppException.Companion.fromThrowable(it)))
        onComplete()
    }
}


/**
 *  请求不带状态返回的业务 数据请求,默认是IO线程
 *
 * @param block kotlin 挂起函数 封装了请求结果
 * @param result 请求结果（只能在当前函数进行处理）
 * @param onComplete 请求完成(无论成功失败)
 * @param dispatcher 用来执行 kotlin 协程的线程池，默认 IO
 *
 */
fun <T : Any> ViewModel.launchTask(
    block: suspend () -> T,
    result: (ResultState<T>) -> Unit,
    onComplete: () -> Unit = {},
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) = viewModelScope.launch(dispatcher) {
    // Callback threading matches launchApiTask: result and onComplete run on dispatcher.
    runCatching {
        withContext(dispatcher) {
            block()

        }
    }.onSuccess {
        result(ResultState.Success(it))
        onComplete()

    }.onFailure {
        if (it is CancellationException) throw it
        it.printStackTrace()
        result(ResultState.Error(AppException.Companion.fromThrowable(it)))
        onComplete()
    }
}

/**
 *  在 viewModelScope 中启动协程执行挂起函数，不处理结果
 *
 * @param block kotlin 挂起函数
 */
fun ViewModel.launchTask(
    block: suspend () -> Unit,
) = viewModelScope.launch {
    // This uses viewModelScope's default dispatcher, and exceptions from block are not caught
    // here.
    block()
}
