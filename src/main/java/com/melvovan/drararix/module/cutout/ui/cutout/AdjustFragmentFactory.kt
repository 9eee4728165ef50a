/*
 * Creates a fresh AdjustFragment each time this function object is invoked.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import app.cutout.ui.AdjustFragment

object AdjustFragmentFactory : () -> AdjustFragment {
    override fun invoke(): AdjustFragment {
        return AdjustFragment()
    }
}
