/*
 * Shifts a target view up by the amount that the IME overlaps an anchor view's bottom edge, and
 * puts it back when the IME hides, running on each global layout pass of the window. shownState
 * and imeHandled are Ref holders owned by the caller and persist across passes, so the shift is
 * applied only once each time the keyboard appears.
 */
package app.providers

import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

class ImeTranslationListener(
    private val anchorView: View?,
    private val targetView: View?,
    private val window: Window,
    private val shownState: Ref.BooleanRef,
    private val imeHandled: Ref.BooleanRef
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val anchorView = anchorView
        val targetView = targetView
        // With either view missing, anchorY is 0, so the shift stays positive and no translation
        // is applied.
        val anchorY = if (anchorView != null && targetView != null) {
            val location = IntArray(2)
            anchorView.getLocationInWindow(location)
            location[1] + anchorView.height
        } else {
            0
        }

        // Example: a decor bottom of 2000, an anchor bottom of 1400 and an IME inset of 800 give a
        // shift of -200.
        val decorBottom = window.decorView.bottom
        // Before insets are attached, the pass is skipped and no state changes.
        val insets = ViewCompat.getRootWindowInsets(window.decorView) ?: return
        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        // Negative when the IME covers the bottom of the anchor view
        val shift = (decorBottom - anchorY - imeBottom).toFloat()

        if (imeVisible) {
            shownState.element = true
            // imeHandled keeps later layout passes from applying the shift again while the IME
            // stays visible.
            if (!imeHandled.element && shift < 0f) {
                targetView?.translationY = shift
            }
            imeHandled.element = true
        } else {
            // The reset only runs after a visible pass, so layouts while the keyboard stays hidden
            // leave translationY alone.
            if (imeHandled.element && shownState.element) {
                targetView?.translationY = 0f
            }
            imeHandled.element = false
        }
    }
}
