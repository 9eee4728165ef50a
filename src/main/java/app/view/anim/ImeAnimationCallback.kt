/*
 * Moves a target view up with the soft keyboard while an IME insets animation runs, so that an
 * anchor view's bottom stays above the keyboard top. onStart records whether the IME is visible,
 * keeps the running animation and, when the IME is visible, stores the anchor's bottom in window
 * coordinates. onProgress then sets the target's translationY from the current IME inset. All
 * state sits in Ref holders passed in by the caller and shared by the two callbacks.
 */
package app.view.anim

import android.view.View
import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import kotlin.jvm.internal.Ref
import kotlin.math.min

class ImeAnimationCallback(
    val anchorView: View?,
    val targetView: View?,
    val imeVisibleFlag: Ref.BooleanRef,
    val window: Window,
    val animationRef: Ref.ObjectRef<WindowInsetsAnimationCompat?>,
    val imeStartedFlag: Ref.BooleanRef,
    val startTop: Ref.IntRef,
    val lastTranslation: Ref.FloatRef
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        super.onEnd(animation)
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        val fraction = animationRef.element?.fraction ?: return insets
        anchorView ?: return insets
        val target = targetView ?: return insets
        if (!imeStartedFlag.element) return insets

        val imeBottom =
            insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val imeTop = window.decorView.bottom - imeBottom
        val imeVisible = imeVisibleFlag.element

        // Example: decor bottom 2000 and IME inset 800 give imeTop 1200; with startTop 1500 the
        // target moves to -300, and that value is kept for the hide.
        if (imeVisible && imeTop < startTop.element) {
            val translationY = (imeTop - startTop.element).toFloat()
            target.translationY = translationY
            lastTranslation.element = translationY
            return insets
        }
        // While hiding, the translation eases from the last value toward 0 as fraction goes from 0
        // to 1, so -300 at 0.5 gives -150; min keeps it from turning positive.
        if (!imeVisible) {
            val translationY =
                min(lastTranslation.element - fraction * lastTranslation.element, 0f)
            target.translationY = translationY
        }
        return insets
    }

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        val anchor = anchorView ?: return bounds
        targetView ?: return bounds
        imeVisibleFlag.element = ViewCompat.getRootWindowInsets(window.decorView)
            ?.isVisible(WindowInsetsCompat.Type.ime()) ?: false
        animationRef.element = animation
        if (imeVisibleFlag.element) {
            imeStartedFlag.element = true
        }
        if (imeVisibleFlag.element) {
            startTop.element = IntArray(2).run {
                anchor.getLocationInWindow(this)
                this[1] + anchor.height
            }
        }
        return bounds
    }

}
