/*
 * Registers the main-module service with ARouter under a fixed route path, and its init callback
 * does nothing.
 */
package com.melvovan.drararix.module.main.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.melvovan.drararix.module.main.export.provider.IMainService

@Route(path = "/main/MainService")
class MainService : IMainService {
    override fun init(context: Context) {
    }
}
