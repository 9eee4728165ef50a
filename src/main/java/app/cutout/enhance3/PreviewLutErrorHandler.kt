/*
 * Logs a failure from the preview flow and closes the panel without emitting any filter.
 */
package app.cutout.enhance3

import android.util.Log
import app.cutout4.ImageFilterData
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<ImageFilterData>.handlePreviewLutError(
    error: Throwable,
    panel: EnhanceFilterPanel
) {
    error.printStackTrace()
    Log.e("EnhanceFilterDialog", "loadPreviewLut error: " + error.message)
    panel.dismiss(false)
}
