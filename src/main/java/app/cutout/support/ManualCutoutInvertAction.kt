package app.cutout.support

import app.analytics.EventTracker

/**
 * The refine menu's Invert: what the mask removed is kept and what it kept is removed.
 */
class ManualCutoutInvertAction(private val sheet: ManualCutoutSheet) : () -> Unit {
    override fun invoke() {
        EventTracker.trackEvent("click_Refine_Invert")
        sheet.getBinding().manualCutoutView.invert()
    }
}
