/*
 * Exposes the binding's inflate call as a function object, so it can be passed wherever a
 * (LayoutInflater) -> binding function is expected.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import android.view.LayoutInflater
import com.melvovan.drararix.module.cutout.databinding.CutoutPhotoEnhanceActivityBinding

internal object InflateBindingFunction : (LayoutInflater) -> CutoutPhotoEnhanceActivityBinding {
    override fun invoke(p1: LayoutInflater) = CutoutPhotoEnhanceActivityBinding.inflate(p1)
}
