/*
 * Provides a singleton factory function that inflates the feedback screen's view binding from a
 * given LayoutInflater.
 */
package com.melvovan.drararix.module.main.ui.feedback

import android.view.LayoutInflater
import com.melvovan.drararix.module.main.databinding.ActivityFeedbackBinding

object FeedbackBindingInflater : (LayoutInflater) -> ActivityFeedbackBinding {

    override fun invoke(inflater: LayoutInflater): ActivityFeedbackBinding {
        // Inflates with no parent, so the root view comes back unattached.
        return ActivityFeedbackBinding.inflate(inflater)
    }
}
