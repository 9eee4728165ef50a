/*
 * Creates a new RemoveWatermarkFragment on every invocation, exposed as a no-argument function
 * object.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import app.cutout.ui.RemoveWatermarkFragment

object RemoveWatermarkFragmentFactory : () -> RemoveWatermarkFragment {
    override fun invoke(): RemoveWatermarkFragment {
        return RemoveWatermarkFragment()
    }
}
