/*
 * Handles a failed load by logging the error with the given name, dismissing and clearing the
 * activity's loading dialog, and then showing the load-failed screen.
 */
package com.melvovan.drararix.module.cutout.ui.enhance

import com.pelnemex.common.logger.Logger
import kotlinx.coroutines.flow.FlowCollector

class LoadOriginalErrorHandler(
    private val name: String,
    private val activity: PhotoEnhanceActivity
) {
    suspend fun error(collector: FlowCollector<*>, error: Throwable) {
        Logger.e("PhotoEnhanceActivity ${name} error: ${error.message}")
        activity.loadingDialog?.dismiss()
        activity.loadingDialog = null
        PhotoEnhanceActivity.showLoadFailed(activity)
    }
}
