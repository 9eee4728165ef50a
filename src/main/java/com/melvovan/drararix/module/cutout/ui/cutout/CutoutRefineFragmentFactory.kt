/*
 * Creates a new CutoutRefineFragment on every invocation, exposed as a no-argument function
 * object.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import app.cutout.ui.CutoutRefineFragment

object CutoutRefineFragmentFactory : () -> CutoutRefineFragment {
    override fun invoke(): CutoutRefineFragment {
        return CutoutRefineFragment()
    }
}
