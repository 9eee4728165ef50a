/*
 * Creates a new BgColorPickerFragment on every invocation, exposed as a no-argument function
 * object.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import app.cutout.ui.BgColorPickerFragment

object BgColorPickerFragmentFactory : () -> BgColorPickerFragment {
    override fun invoke(): BgColorPickerFragment {
        return BgColorPickerFragment()
    }
}
