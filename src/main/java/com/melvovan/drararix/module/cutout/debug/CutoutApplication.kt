/*
 * A debug application whose router setup hook does nothing.
 */
package com.melvovan.drararix.module.cutout.debug

import com.melvovan.drararix.lib.base.BaseApplication

class CutoutApplication : BaseApplication() {
    override fun initRouter() {
    }
}
