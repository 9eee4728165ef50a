/*
 * Scrolls the retouch sheet's grid to a position on the first layout change, then stops listening.
 */
package cutout.retouch

import android.view.View

internal class ScrollOnLayoutListener(
    private val sheet: RetouchImageSheet,
    private val position: Int,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // The listener removes itself first, so the scroll happens only once and not on every
        // later layout.
        view.removeOnLayoutChangeListener(this)
        sheet.binding.recycler.scrollToPosition(position)
    }
}
