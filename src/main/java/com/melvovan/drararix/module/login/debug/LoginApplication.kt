/*
 * Initializes the shared Router with this application when the base application requests router
 * setup.
 */
package com.melvovan.drararix.module.login.debug

import com.melvovan.drararix.lib.base.BaseApplication
import router.Router

class LoginApplication:BaseApplication() {
    override fun initRouter() {
        Router.init(this)
    }
}
