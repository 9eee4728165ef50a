/*
 * Startup initializer, run by androidx.startup with no dependencies. It puts the application
 * context into ContextHolder, then for login, VIP and global data reads each store property and
 * starts its loader on an InvokeThread. It returns the ContextHolder instance whether or not this
 * setup ran.
 */
package com.dratalor.commondata

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import app.datastore.ContextHolder
import app.datastore.GlobalDataLoader
import app.datastore.GlobalState
import app.datastore.LoginLoader
import app.datastore.LoginStore
import app.datastore.VipLoader
import app.datastore.VipStore
import app.thread.InvokeThread

class CommonDataInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        // When applicationContext is not an Application, the block below is skipped and the holder
        // is returned unchanged.
        val application = when (context.applicationContext) {
            is Application -> context.applicationContext as Application
            else -> null
        }
        val contextHolder = ContextHolder.instance
        if (application != null) {
            contextHolder.context = application.applicationContext
            Log.d("CommonDataApplication", "init over!")
            // Each store is read before its loader thread starts. The three loaders then run on
            // separate threads with no ordering between them.
            LoginStore.loginStore
            InvokeThread(LoginLoader(0)).start()
            VipStore.vipStore
            InvokeThread(VipLoader(0)).start()
            GlobalState.globalMap
            InvokeThread(GlobalDataLoader(0)).start()
        }
        return contextHolder
    }

    // Return a List of dependencies which your initializer may depend on.
    override fun dependencies(): MutableList<Class<out Initializer<*>>> = mutableListOf()

}
