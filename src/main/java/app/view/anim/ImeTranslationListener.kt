/*
 * On each global layout, shifts the content view up by how far the anchor's bottom falls below the
 * keyboard top, once per keyboard appearance, and resets it to 0 when the keyboard goes away.
 * imeHandledFlag marks that the current appearance has been handled, and imeVisibleFlag records
 * that the keyboard has been seen.
 */
package app.view.anim

import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

class ImeTranslationListener(
    val anchorView: View?,
    val contentView: View?,
    val window: Window,
    val imeVisibleFlag: Ref.BooleanRef,
    val imeHandledFlag: Ref.BooleanRef
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        val anchorBottom = if (anchorView != null && contentView != null) {
            IntArray(2).let { location ->
                anchorView.getLocationInWindow(location)
                location[1] + anchorView.height
            }
        } else 0

        val decorView = window.decorView
        val decorViewBottom = decorView.bottom
        val rootWindowInsets = ViewCompat.getRootWindowInsets(decorView) ?: return

        val bottomInsets =
            rootWindowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val imeVisible = rootWindowInsets.isVisible(WindowInsetsCompat.Type.ime())
        // Example: decor bottom 2000, anchor bottom 1500 and IME inset 800 give -300; a positive
        // offset means the anchor already clears the keyboard, so nothing moves.
        val offset = (decorViewBottom - anchorBottom - bottomInsets).toFloat()

        if (imeVisible) {
            imeVisibleFlag.element = true
            if (!imeHandledFlag.element && offset < 0f) {
                contentView?.translationY = offset
            }
            imeHandledFlag.element = true
        } else {
            if (imeHandledFlag.element && imeVisibleFlag.element) {
                contentView?.translationY = 0f
            }
            imeHandledFlag.element = false
        }
    }
}
