/*
 * Function object that takes a UserInfo and reports a successful login to the given listener,
 * labelled "oneKeyLogin".
 */
package com.melvovan.logincn.manager

import com.pelnemex.baselib.data.UserInfo
import com.melvovan.logincn.callback.AuthCallback

class WXLoginManagerStartAuthLogin1(private val listener: AuthCallback.AuthListener,private val manager: WXLoginManager)  : (UserInfo) ->Unit{
    override fun invoke(info: UserInfo) {
        listener.onLoginSuccess("oneKeyLogin", info)

    }
}
