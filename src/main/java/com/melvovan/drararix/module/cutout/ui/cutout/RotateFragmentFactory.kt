/*
 * Creates a fresh RotateFragment each time this function object is invoked.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import app.cutout.ui.RotateFragment

object RotateFragmentFactory : () -> RotateFragment {
    override fun invoke(): RotateFragment {
        return RotateFragment()
    }
}
