/*
 * Wraps the generated ActivityMediaPreviewBinding.inflate call as a singleton function object that
 * maps a LayoutInflater to the preview screen's binding.
 */
package com.melvovan.drararix.module.photo.ui

import android.view.LayoutInflater

import com.melvovan.drararix.module.photo.databinding.ActivityMediaPreviewBinding

internal object BindingInflater :
    kotlin.jvm.functions.Function1<LayoutInflater, ActivityMediaPreviewBinding> {
    override fun invoke(inflater: LayoutInflater): ActivityMediaPreviewBinding =
        ActivityMediaPreviewBinding.inflate(inflater)
}
