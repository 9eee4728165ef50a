/*
 * Supplies the enhance screen's view binding as a function object that inflates
 * CutoutPhotoEnhanceActivityBinding from a given LayoutInflater.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import android.view.LayoutInflater
import com.melvovan.drararix.module.cutout.databinding.CutoutPhotoEnhanceActivityBinding

object BindingInflater : (LayoutInflater) -> CutoutPhotoEnhanceActivityBinding {
    override fun invoke(inflater: LayoutInflater) = CutoutPhotoEnhanceActivityBinding.inflate(inflater)
}
