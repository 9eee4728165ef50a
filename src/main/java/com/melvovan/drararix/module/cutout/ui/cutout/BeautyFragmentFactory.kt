/*
 * Creates a new BeautyFragment on every invocation of this function object.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import idphoto.ui.BeautyFragment

object BeautyFragmentFactory : () -> BeautyFragment {
    override fun invoke(): BeautyFragment {
        return BeautyFragment()
    }
}
