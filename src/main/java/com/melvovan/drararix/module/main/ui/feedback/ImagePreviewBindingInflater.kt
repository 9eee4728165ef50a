/*
 * Provides a singleton factory function that inflates the image preview screen's view binding from
 * a given LayoutInflater.
 */
package com.melvovan.drararix.module.main.ui.feedback

import android.view.LayoutInflater
import com.melvovan.drararix.module.main.databinding.ActivityImagePreviewBinding

object ImagePreviewBindingInflater : (LayoutInflater) -> ActivityImagePreviewBinding {

    override fun invoke(inflater: LayoutInflater): ActivityImagePreviewBinding {
        // Inflates with no parent, so the root view comes back unattached.
        return ActivityImagePreviewBinding.inflate(inflater)
    }
}
