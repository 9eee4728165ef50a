/*
 * Moves a target view up as the soft keyboard animates in, so that an anchor view's bottom edge
 * stays above the keyboard, and eases it back as the keyboard hides. onStart runs first for each
 * animation and records whether the IME is visible, the running animation and the anchor's bottom
 * edge in window coordinates. onProgress then reads these through Ref holders that are shared with
 * the function that built the callback. The last shift applied is kept in offsetRef so that the
 * hide pass can scale it toward zero by the animation fraction.
 */
package app.providers

import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref

/**
 * DISPATCH_MODE_CONTINUE_ON_SUBTREE lets child views of the decor view also receive these
 * animation events.
 */
class ImeAnimationCallback(
    private val anchorView: View?,
    private val targetView: View?,
    private val imeVisibleRef: Ref.BooleanRef,
    private val window: Window,
    private val animationRef: Ref.ObjectRef<WindowInsetsAnimationCompat>,
    private val shownRef: Ref.BooleanRef,
    private val startHeightRef: Ref.IntRef,
    private val offsetRef: Ref.FloatRef
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        super.onEnd(animation)
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val fraction = animationRef.element?.fraction ?: return insets
        val anchorView = anchorView ?: return insets
        val targetView = targetView ?: return insets
        // shownRef is only set in onStart, when the IME is visible, so nothing moves until the
        // keyboard has been shown once.
        if (!shownRef.element) {
            return insets
        }

        val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // Window y where the keyboard's top edge sits. For example, a decor bottom of 2000 with an
        // IME inset of 800 gives 1200.
        val gap = window.decorView.bottom - imeBottom
        // While showing, follow the IME top once it passes the anchor's bottom edge
        if (imeVisibleRef.element && gap < startHeightRef.element) {
            // With the anchor's bottom at 1400 and a gap of 1200, the shift is -200, so the view
            // moves 200 px up.
            val shift = gap - startHeightRef.element
            targetView.translationY = shift.toFloat()
            offsetRef.element = shift.toFloat()
            return insets
        }
        // While hiding, move back from the last offset as the animation progresses
        if (!imeVisibleRef.element) {
            // This equals offset * (1 - fraction). With an offset of -300, fraction 0 gives -300
            // and fraction 0.2 gives -240. At fraction 1, the value reaches 0.
            val progressOffset = offsetRef.element - offsetRef.element * fraction
            // Clamping to 0 keeps the view from ever being pushed below its resting position.
            targetView.translationY = progressOffset.coerceAtMost(0f)
        }
        return insets
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        if (anchorView == null || targetView == null) {
            return bounds
        }
        val insets = ViewCompat.getRootWindowInsets(window.decorView)
        // The IME counts as hidden when the decor view has no root insets yet.
        imeVisibleRef.element =
            insets?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        animationRef.element = animation
        if (imeVisibleRef.element) {
            shownRef.element = true
        }
        // The anchor is measured only when the keyboard opens, so a hide animation reuses the edge
        // recorded when it was shown.
        if (imeVisibleRef.element) {
            val location = IntArray(2)
            anchorView.getLocationInWindow(location)
            startHeightRef.element = location[1] + anchorView.height
        }
        return bounds
    }
}
