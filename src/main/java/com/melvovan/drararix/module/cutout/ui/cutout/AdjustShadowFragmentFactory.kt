/*
 * Creates a new AdjustShadowFragment on every invocation, exposed as a no-argument function
 * object.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import app.cutout.ui.AdjustShadowFragment

object AdjustShadowFragmentFactory : () -> AdjustShadowFragment {
    override fun invoke(): AdjustShadowFragment {
        return AdjustShadowFragment()
    }
}
