/*
 * Acts as a no-argument function that returns DefaultInstance.create() on each call.
 */
package com.melvovan.drararix.lib.base.view.layout

import support.DefaultInstance

object DefaultProvider : () -> DefaultInstance {
    override fun invoke(): DefaultInstance {
        return DefaultInstance.create()
    }
}
