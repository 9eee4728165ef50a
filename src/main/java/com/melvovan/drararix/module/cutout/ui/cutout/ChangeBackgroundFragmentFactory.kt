/*
 * Creates a new ChangeBackgroundFragment on every invocation, exposed as a no-argument function
 * object.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import app.cutout.ui.ChangeBackgroundFragment

object ChangeBackgroundFragmentFactory : () -> ChangeBackgroundFragment {
    override fun invoke(): ChangeBackgroundFragment {
        return ChangeBackgroundFragment()
    }
}
