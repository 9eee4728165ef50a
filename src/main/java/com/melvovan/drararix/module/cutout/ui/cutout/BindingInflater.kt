/*
 * Holds a function value that builds the batch cutout activity's view binding from a given
 * LayoutInflater.
 */
package com.melvovan.drararix.module.cutout.ui.cutout

import android.view.LayoutInflater
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchActivityBinding

/**
 * Uses the one-argument generated inflate, so the root is inflated with no parent view.
 */
val BindingInflater: (LayoutInflater) -> CutoutBatchActivityBinding = { inflater ->
    CutoutBatchActivityBinding.inflate(inflater)
}
