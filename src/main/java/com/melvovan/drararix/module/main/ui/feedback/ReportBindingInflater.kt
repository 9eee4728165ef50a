/*
 * Provides a singleton factory function that inflates the report screen's view binding from a
 * given LayoutInflater.
 */
package com.melvovan.drararix.module.main.ui.feedback

import android.view.LayoutInflater
import com.melvovan.drararix.module.main.databinding.ActivityReportBinding

object ReportBindingInflater : (LayoutInflater) -> ActivityReportBinding {

    override fun invoke(inflater: LayoutInflater): ActivityReportBinding {
        // Inflates with no parent, so the root view comes back unattached.
        return ActivityReportBinding.inflate(inflater)
    }
}
