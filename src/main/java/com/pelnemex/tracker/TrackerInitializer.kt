/*
 * Runs as an androidx.startup initializer that stores the application context in AppContextHolder
 * and returns the holder's shared instance. dependencies() passes CommonInitializer's class to
 * a_2.I and returns the result.
 */
package com.pelnemex.tracker

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import appcontext.AppContextHolder
import com.pelnemex.common.CommonInitializer
import com.pelnemex.common.logger.Logger
import i.a_2

class TrackerInitializer : Initializer<Any> {
    override fun create(context: Context): Any {
        val application = context.applicationContext as? Application
        val holder: AppContextHolder
        if (application != null) {
            holder = AppContextHolder.Holder.instance
            AppContextHolder.context = application.applicationContext
            Log.d("TrackerApplication", "init over!!")
        } else {
            Logger.e("TrackerInitializer create error: context as Application error!!")
            // The same holder instance is still returned, but its context is left unset.
            holder = AppContextHolder.Holder.instance
        }
        return holder
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return a_2.I(CommonInitializer::class.java)
    }

}
