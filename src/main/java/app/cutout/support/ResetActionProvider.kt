package app.cutout.support

import app.analytics.EventTracker

/**
 * The refine menu's Reset: the brush view's mask goes back to the one the panel opened with.
 */
class ResetActionProvider(private val target: ManualCutoutSheet) : () -> Unit {
    override fun invoke() {
        // Resets the manual cutout view, then records the reset click; the view is reset even if
        // tracking fails.
        target.getBinding().manualCutoutView.reset()
        EventTracker.trackEvent("click_Refine_Reset")
    }
}
