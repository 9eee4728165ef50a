/*
 * Handles a successful login emission: shows a localized success toast, stores the user info in
 * the shared UserManager, then passes it to the caller's callback.
 */
package com.melvovan.drararix.ui.login.vm

import com.pelnemex.baselib.common.manager.UserManager
import com.pelnemex.baselib.data.UserInfo
import com.pelnemex.baselib.provider.ContextProvider
import com.melvovan.drararix.R
import kotlinx.coroutines.flow.FlowCollector
import unnamed.DimensionUtils

class LoginSuccessCollector(private val onSuccess: (UserInfo) -> Unit) :
    FlowCollector<UserInfo> {
    override suspend fun emit(userInfo: UserInfo) {
        // 登录成功处理
        DimensionUtils.showToast(
            ContextProvider.getInstance().getContext(),
            ContextProvider.getInstance().getContext().getString(R.string.key_login_success)
        )
        // 更新用户信息
        UserManager.getInstance().updateUserInfo(userInfo)
        // Called last, so the callback sees the user manager already updated.
        onSuccess(userInfo)
    }
}
