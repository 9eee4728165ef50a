/*
 * Application whose router-initialisation hook sets up account utilities with this application
 * instance.
 */
package com.melvovan.drararix.module.main.debug

import com.melvovan.drararix.lib.base.BaseApplication
import util.AccountUtils

class MainApplication : BaseApplication() {

    override fun initRouter() {
        AccountUtils.initAccount(this)
    }
}
