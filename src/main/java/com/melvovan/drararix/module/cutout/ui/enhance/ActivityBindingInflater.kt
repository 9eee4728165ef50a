/*
 * Exposes the batch-enhance screen's generated view-binding inflate function as a plain function
 * value.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import android.view.LayoutInflater
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBatchEnhanceBinding

/**
 * The declared type selects the single-argument inflate overload, which inflates without a parent
 * view.
 */
internal val ActivityBindingInflater: (LayoutInflater) -> CutoutActivityBatchEnhanceBinding
    get() = CutoutActivityBatchEnhanceBinding::inflate
