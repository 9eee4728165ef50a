/*
 * Declares an ARouter provider contract whose one call starts login.
 */
package com.melvovan.drararix.module.login.export.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface LoginCnService : IProvider {
    /**
     * Returns Unit, so callers get no login outcome from this call.
     */
    fun startLogin()
}
