/*
 * Delegates the function type to the generated inflate reference, so invoking this object with a
 * LayoutInflater returns the binding.
 */
package com.melvovan.drararix.module.cutout.ui.resize

import android.view.LayoutInflater
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityModifyImageSizeBinding

internal object ViewBindingInflater : (LayoutInflater) -> CutoutActivityModifyImageSizeBinding
by CutoutActivityModifyImageSizeBinding::inflate
