/*
 * Runs a suspending block on the IO dispatcher inside viewModelScope, so the work stops when the
 * ViewModel is cleared, and reports back through callbacks. launchTask turns every
 * non-cancellation failure into an AppException inside a failure Result, then calls onFinally.
 * launchTaskInBackground passes either the success value or only the error message.
 */
@file:JvmName("ViewModelExt")

package app.permission2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.error.AppException
import app.error.Result
import appcontext.AppContextHolder
import com.pelnemex.common.network.NetWorkUtil
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.WXNetworkException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

@JvmOverloads
fun ViewModel.launchTask(
    block: suspend () -> Any?,
    onSuccess: (Result<Any?>) -> Unit,
    onFinally: () -> Unit = {}
) {
    viewModelScope.launch {
        runCatching {
            withContext(Dispatchers.IO) {
                block()
            }
        }.onSuccess {
            onSuccess.invoke(Result(it))
            onFinally.invoke()
        }.onFailure {
            // Rethrowing keeps coroutine cancellation, such as when the ViewModel is cleared, from
            // being reported as an error; neither callback runs in that case.
            if (it is CancellationException) throw it
            it.printStackTrace()

            // An AppException passes through unchanged; any other throwable is mapped to a code
            // and a message.
            val exception = when (it) {
                is AppException -> {
                    it
                }
                else -> {
                    val appContext = AppContextHolder.getInstance().context
                    var code: Int
                    var msg: String

                    // Map the failure to an error code and a short message
                    when (it) {
                        is UnknownHostException, is ConnectException -> {
                            // The code is -2 either way; the message only says whether the device
                            // reports any connection.
                            msg = if (NetWorkUtil.isConnectNet(appContext)) {
                                "Network error."
                            } else {
                                "Network not connected."
                            }

                            code = -2
                        }

                        is JsonParseException, is JsonSyntaxException -> {
                            code = -4
                            msg = "Data json parse error."
                        }

                        is TimeoutException, is SocketException, is SocketTimeoutException -> {
                            code = -3
                            msg = "Network connect timeout."
                        }

                        is WXNetworkException -> {
                            // These exceptions keep their own code, and a null message becomes
                            // empty.
                            code = it.errorCode
                            msg = it.errorMsg ?: ""
                        }

                        else -> {
                            code = -1
                            msg = it.message ?: "Unknown error."
                        }
                    }

                    // The original throwable's message is kept next to the mapped message.
                    AppException(code, msg, it.message)
                }
            }
            // Failures also go to onSuccess, so callers must check the Result for Result.Failure.
            onSuccess.invoke(Result(Result.Failure(exception)))
            onFinally.invoke()
        }
    }
}

fun <T> ViewModel.launchTaskInBackground(
    block: suspend () -> T,
    onSuccess: (T) -> Unit,
    onError: (String?) -> Unit
) {
    viewModelScope.launch {
        runCatching {
            withContext(Dispatchers.IO) {
                block()
            }
        }.onSuccess {
            onSuccess.invoke(it)
        }.onFailure {
            // Cancellation propagates; any other error gives onError only its message, which may
            // be null.
            if (it is CancellationException) throw it
            onError.invoke(it.message)
        }
    }
}
