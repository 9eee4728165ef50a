/*
 * Application class that sets up the router and service locator at startup, runs extra setup once
 * privacy handling is done, and shuts down a single-thread executor on termination. If the first
 * ServiceLocator.init throws, initModules logs the error, clears RouterCache while holding a lock
 * on the ServiceLocator class, and then tries once more.
 */
package com.melvovan.drararix

import android.os.Handler
import android.os.Looper
import com.pelnemex.common.business.api.AppConfig
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.lib.base.BaseApplication
import router.Router
import router.RouterCache
import router.ServiceLocator
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class DraraRixApplication : BaseApplication() {
    override fun initRouter() {
        Router.init(this)
    }

    /**
     * If the second ServiceLocator.init also throws, that exception is not caught here and goes to
     * the caller.
     */
    override fun initModules() {
        try {
            ServiceLocator.init(this)
        } catch (e: Exception) {
            Logger.e("DraraRixApplication", "Init router error: ${e.message}")
            synchronized(ServiceLocator::class.java) {
                RouterCache.clear()
            }
            ServiceLocator.init(this)
        }
    }

    override fun initAfterPrivacy() {
        super.initAfterPrivacy()
        try {
           if (AppConfig.meta().getAppType() == "chn-vivo") return
            mainHandler.postDelayed(Runnable {
            }, 2000)
        } catch (e: Exception) {
            Logger.e("DraraRixApplication", "initFirebase error: ${e.message}")
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * The executor is lazy, so onTerminate creates it if nothing used it earlier.
     */
    private val executor by lazy {
        Executors.newSingleThreadExecutor()
    }

    override fun onTerminate() {
        super.onTerminate()
        executor.shutdown()
        try {
            // Waits at most one second for queued tasks to finish, then forces shutdown; an
            // interrupt during the wait also forces shutdown.
            if (!executor.awaitTermination(1, TimeUnit.SECONDS)) {
                executor.shutdownNow()
            }
        } catch (e: InterruptedException) {
            executor.shutdownNow()
        }
    }

    companion object {
        private const val defaultValue = 0
    }
}
