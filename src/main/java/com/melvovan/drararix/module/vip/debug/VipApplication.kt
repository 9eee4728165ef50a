/*
 * An Application subclass that starts the VIP module on its own. initModules stores the
 * application context in AppContextHolder and GooglePayManager and sets up the environment flags.
 * onCreate fetches products once the base onCreate has returned. Unlike the lifecycle-based
 * start-up, it passes a fixed false as the third fetch argument and registers no observer for
 * purchase state.
 */
package com.melvovan.drararix.module.vip.debug

import android.text.TextUtils
import android.util.Log
import appcontext.AppContextHolder
import app.billing.GooglePayManager
import app.billing.ProductManager
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import com.melvovan.drararix.lib.base.BaseApplication
import tasks.ShadowDelayedTask

class VipApplication : BaseApplication() {
    override fun initModules() {
        val appContext = applicationContext
        // Assigned first, so every later read of AppContextHolder.context in this method sees the
        // application context.
        AppContextHolder.context = appContext
        Log.d("GooglePayManager", "setContext")
        GooglePayManager.context = appContext.applicationContext

        if (!TextUtils.isEmpty("") && !TextUtils.isEmpty("")) {
            ShadowDelayedTask.setUp(AppContextHolder.context, "", "")
        }

        val debug = AppConfig.meta().isDebug
        val holder = AppContextHolder.EnvFlags.instance
        holder.debug = debug
        // init() runs after debug is set, the same order as the module's lifecycle start-up.
        holder.init()
    }

    override fun onCreate() {
        // super.onCreate() completes before the fetch, so whatever the base class sets up is
        // already in place.
        super.onCreate()
        // Resolve the language passed to the product query
        var language = LocalEnvUtil.getLanguage()
        if (language == "") {
            language = if (LocalEnvUtil.getCountry() == "") {
                ""
            } else {
                ""
            }
        }
        ProductManager.fetchProducts(6, language, false)
    }
}
