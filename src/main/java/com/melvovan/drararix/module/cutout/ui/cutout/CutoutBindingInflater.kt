/*
 * Provides a single reusable function object that inflates the cutout activity's view binding from
 * a given LayoutInflater.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import android.view.LayoutInflater
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding

object CutoutBindingInflater : Function1<LayoutInflater, CutoutActivityBinding> {
    override fun invoke(inflater: LayoutInflater): CutoutActivityBinding {
        return CutoutActivityBinding.inflate(inflater)
    }
}
