/*
 * Sends a login request built from the caller's parameters plus fixed product, language and device
 * fields, and reports progress through the callbacks. Only the network call runs on the IO
 * dispatcher, while the callbacks, toast and save run in launchTask's context. A result is saved
 * through UserManager before onSuccess; failures go through AppException.handleException to
 * onError.
 */
package com.melvovan.drararix.module.login.ui.vm

import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.base.biz.user.UserManager
import com.melvovan.drararix.lib.base.common.exception.AppException
import com.melvovan.drararix.lib.base.ext.launchTask
import com.melvovan.drararix.lib.base.network.ApiManager
import da.ContextProvider
import e1.LogUtils
import ga.UserInfo
import imageutil.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import p0.BaseViewModel
import r0.DeviceUtils
import r0.LocaleUtils

class OverseaLoginViewModel : BaseViewModel() {

    fun startLogin(
        extraParams: Map<String, String>,
        onSuccess: (UserInfo) -> Unit,
        onError: (exception: AppException) -> Unit,
        onStart: () -> Unit,
        onComplete: () -> Unit
    ) {
        val params = mutableMapOf<String, String>()
        if (extraParams.isNotEmpty()) {
            params.putAll(extraParams)
        }
        // Written after putAll, so these three keys overwrite any entries of the same name in
        // extraParams.
        params["product_id"] = "479"
        params["language"] = LocaleUtils.getLanguage()
        params["device_hash"] = DeviceUtils.getDeviceHash(ContextProvider.get().get())

        launchTask {
            flow {
                val service = ApiManager.get().service()
                // A response with null data becomes an IllegalStateException, so it reaches catch
                // and onError instead of onSuccess.
                emit(
                    service.login(params).data
                        ?: throw IllegalStateException("User info is null.")
                )
            }.flowOn(Dispatchers.IO)
                .onStart {
                    onStart()
                }
                .onCompletion {
                    // Placed before catch, so on failure onComplete runs before onError; on
                    // success it runs after the collect block.
                    onComplete()
                }
                .catch {
                    LogUtils.d(tag, "Login error: ${it.message}, thread: ${Thread.currentThread().name}")
                    onError(AppException.handleException(it))
                }
                .collect {
                    ToastUtils.show(
                        ContextProvider.get().get(),
                        ContextProvider.get()
                            .get().getString(R.string.key_login_success)
                    )
                    UserManager.get().saveUserInfo(it)
                    onSuccess(it)
                }
        }
    }
}
