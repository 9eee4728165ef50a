package app.cutout.support

import android.view.View
import analytics2.AnalyticsLogger
import app.cutout.enhance.SaveImageSheet

/**
 * Runs when the save sheet's done view has played: the sheet takes clicks again and shows its
 * saved tips.
 */
class SavedTipsAction(private val sheet: SaveImageSheet) : () -> Unit {

    override fun invoke() {
        with(sheet) {
            // When the sheet's view is unavailable nothing changes.
            if (isBindingActive()) {
                isSaving = false
                binding!!.savedTipsTv.visibility = View.VISIBLE
                needsRefresh2 = false
                // The success event is sent only when the sheet was not opened from the save-page
                // guide.
                if (fromSavePageGuide.not()) {
                    AnalyticsLogger.sendEvent(
                        mapOf(
                            "expose_SavePage_SaveSuccessful" to "1",
                            "_format_" to fileFormat
                        )
                    )
                }
            }
        }
    }
}
