/*
 * Paints the first tab's gradient once, after the first layout that follows registration.
 */
package home

import android.view.View

class TabLayoutReadyListener(private val fragment: ProductStudioFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener removes itself first, so later layout passes do not repaint tab 0 after the
        // user selects another tab.
        view.removeOnLayoutChangeListener(this)
        fragment.binding.tabLayout.getTabAt(0)?.let { fragment.applyTabGradient(it) }
    }
}
