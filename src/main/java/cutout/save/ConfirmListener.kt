/*
 * Runs when a save succeeds: if the sheet's view still exists, it clears the processing and
 * pending-refresh flags and shows the saved tip.
 */
package cutout.save

import android.view.View
import app.analytics.EventTracker

internal class ConfirmListener(
    private val sheet: SaveImageSheet,
) : Function0<Unit> {
    override fun invoke() {
        sheet.run {
            if (!isViewCreated) return
            isProcessing = false
            binding.savedTipsTv.visibility = View.VISIBLE
            pendingRefresh = false
            // The success event, tagged with the format suffix, is sent only when the sheet wasn't
            // opened from the save-page guide.
            if (!fromSavePageGuide) {
                EventTracker.sendParams(
                    mapOf(
                        "expose_SavePage_SaveSuccessful" to "1",
                        "_format_" to formatSuffix,
                    )
                )
            }
        }
    }
}
