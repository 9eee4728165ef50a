package app.cutout.support

import app.analytics.EventTracker

/**
 * The refine menu's Erase (true) and Restore (false): the brush view's mode.
 */
class BrushModeCallback(private val sheet: ManualCutoutSheet) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val erase = value as Boolean
        // true selects brush mode 0 (erase), false selects mode 1 (restore). Each choice
        // is tracked as its own event.
        if (erase) {
            sheet.getBinding().manualCutoutView.setBrushMode(0)
            EventTracker.trackEvent("click_Refine_Erase")
        } else {
            sheet.getBinding().manualCutoutView.setBrushMode(1)
            EventTracker.trackEvent("click_Refine_Restore")
        }
    }
}
