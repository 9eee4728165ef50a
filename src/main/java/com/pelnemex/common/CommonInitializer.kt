/*
 * Lets androidx.startup create the CommonApplication singleton at startup, setting it up with the
 * application context when that context is an Application.
 */
package com.pelnemex.common

import android.app.Application
import android.content.Context

import androidx.startup.Initializer

import com.pelnemex.common.logger.Logger

class CommonInitializer : Initializer<CommonApplication> {

    /**
     * 返回空，不添加任何依赖
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        // An empty list means no other initializer must run first.
        return mutableListOf()
    }

    override fun create(context: Context): CommonApplication {
        val application: Application? = context.applicationContext as? Application
        if (application == null) {
            Logger.e("CommonInitializer create error: context as Application error!!")
            // Returns the singleton without calling applicationOnCreate or init, instead of
            // throwing.
            return CommonApplication.getInstance()
        }
        return CommonApplication.getInstance()
            .applicationOnCreate(application)
            .init()
    }
}
