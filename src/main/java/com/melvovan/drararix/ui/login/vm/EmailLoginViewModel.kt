/*
 * Sends an email-and-password request to apiService.login through BaseViewModel.request, building
 * one form map for both login and registration and choosing between them with isLogin. On success
 * the returned UserInfo is stored in UserManager before onSuccess receives it. On failure onError
 * gets the error code, which is also logged and reported to LogHelper. onStart and onEnd are
 * passed to request unchanged.
 */
package com.melvovan.drararix.ui.login.vm

import com.pelnemex.baselib.base.vm.BaseViewModel
import com.pelnemex.baselib.common.log.LogHelper
import com.pelnemex.baselib.common.manager.UserManager
import com.pelnemex.baselib.data.UserInfo
import com.pelnemex.baselib.network.apiService
import com.pelnemex.baselib.provider.ContextProvider
import unnamed.AppLog
import unnamed.DeviceUtils
import unnamed.getCountry
import unnamed.getLanguage

class EmailLoginViewModel : BaseViewModel() {

    fun startLogin(
        email: String,
        password: String,
        isLogin: Boolean,
        onStart: () -> Unit,
        onEnd: () -> Unit,
        onSuccess: (UserInfo) -> Unit,
        onError: (Int) -> Unit,
    ) {
        request(
            {
                // Every value in the map is a String, so numeric fields such as type and register
                // are converted with toString.
                val map = hashMapOf<String, String>()
                map["email"] = email
                map["password"] = password
                map["type"] = 4.toString()
                map["product_id"] = "479"
                map["language"] = getLanguage()
                map["device_hash"] = DeviceUtils.getDeviceHash(ContextProvider.getInstance().getContext())

                // Registration requests also carry the user's region
                if (!isLogin) {
                    map["register"] = 1.toString()
                    map["region"] = getCountry().uppercase()
                }

                apiService.login(map)
            },
            {
                if (it.isSuccess()) {
                    // A success that carries no UserInfo returns early, so neither UserManager nor
                    // onSuccess is touched.
                    val userInfo = it.getOrNull() ?: return@request
                    UserManager.getInstance().updateUserInfo(userInfo)
                    onSuccess(userInfo)
                } else {
                    val exception = it.exceptionOrNull() ?: return@request
                    onError(exception.errorCode)
                    AppLog.d(
                        tag,
                        "Password login error: ${exception.errorLog}, isLogin: $isLogin"
                    )
                    // Codes -2 and -3 are reported as network failures and every other code as an
                    // API failure, and the last argument separates login ("mailbox") from
                    // registration ("emailForRegister").
                    LogHelper.getInstance().logOverseasAccountFail(
                        when (exception.errorCode) {
                            -2, -3 -> "net error"
                            else -> "api error"
                        },
                        exception.errorCode.toString(),
                        if (isLogin) "mailbox" else "emailForRegister"
                    )
                }
            },
            { onStart() },
            { onEnd() }
        )
    }
}
