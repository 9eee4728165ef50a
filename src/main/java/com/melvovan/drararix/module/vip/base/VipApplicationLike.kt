/*
 * Runs the VIP module's start-up when the application lifecycle dispatches onCreate. It hands the
 * application context to GooglePayManager, sets the debug flag on the shared environment flags and
 * starts a product fetch. A permanent observer on ProductManager's product data then copies
 * ProductManager.hasPurchased() into VipManager's VIP flag each time that data emits. The other
 * lifecycle callbacks do nothing, and getPriority() returns a fixed 5.
 */
package com.melvovan.drararix.module.vip.base

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.util.Log
import appcontext.AppContextHolder
import lifecycle.ApplicationLifecycle as AppLifeLike
import app.billing.GooglePayManager
import app.billing.ProductManager
import com.pelnemex.common.LocalEnvUtil
import com.pelnemex.common.business.api.AppConfig
import tasks.ShadowDelayedTask
import app.vip.VipManager

/**
 * @Description 应用的初始化工作
 */
class VipApplicationLike : AppLifeLike {

    override fun onCreate(context: Context) {
        // The passed context must be the Application itself, since any other Context makes this
        // cast throw ClassCastException.
        val applicationContext = (context as Application).applicationContext

        Log.d("GooglePayManager", "setContext")
        GooglePayManager.appContext = applicationContext.applicationContext

        if (!TextUtils.isEmpty("") && !TextUtils.isEmpty("")) {
            ShadowDelayedTask.setUp(
                AppContextHolder.context,
                "",
                ""
            )
        }

        val debug = AppConfig.meta().isDebug
        val holder = AppContextHolder.EnvFlags.instance
        // The debug flag is assigned before init(), so init() runs with the current setting.
        holder.debug = debug
        holder.init()

        // Resolve the language passed to the product query
        var language = LocalEnvUtil.getLanguage()
        if (language == "") {
            language = if (LocalEnvUtil.getCountry() == "") {
                ""
            } else {
                ""
            }
        }
        // The third argument is true only outside mainland distribution.
        ProductManager.fetchProducts(4, language, !AppConfig.distribution().isMainland)
        // observeForever has no lifecycle owner and is never removed here, so this observer stays
        // registered and updates isVip on every emission.
        ProductManager.productLiveData.observeForever {
            VipManager.getInstance().isVip = ProductManager.hasPurchased()
        }
    }


    override fun onTerminate() { }

    override fun onLowMemory() { }

    override fun onTrimMemory(level: Int) { }

    override fun getPriority(): Int = 5
}
