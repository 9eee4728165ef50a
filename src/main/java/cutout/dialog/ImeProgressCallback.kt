/*
 * Resizes the text input field frame by frame while the keyboard animates. Each step takes the
 * keyboard inset beyond the system bars and clamps it at zero. It then sets the textEdit height to
 * the screen height minus the top and style layouts and insetBottom, adjusted by that inset. The
 * insets are returned unchanged, and dispatch continues to child views.
 */
package cutout.dialog

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.melvovan.drararix.module.cutout.databinding.CutoutInputTextBottomSheetBinding

class ImeProgressCallback(private val fragment: InputTextBottomSheet) :
    WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {
    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // Once the binding is gone there is nothing to resize.
        if (!fragment.isBindingActive()) {
            return insets
        }

        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // For example, an IME bottom of 900 with a 120 navigation bar gives 780. With the keyboard
        // hidden, 0 - 120 is clamped to 0.
        val adjustedInsets = androidx.core.graphics.Insets.subtract(imeInsets, systemBarsInsets)
            .let { androidx.core.graphics.Insets.max(it, androidx.core.graphics.Insets.NONE) }

        val screenHeight = fragment.getScreenHeight()
        val dialogHeight =
            screenHeight - (fragment.binding as CutoutInputTextBottomSheetBinding).topLayout.height - (fragment.binding as CutoutInputTextBottomSheetBinding).styleLayout.height - fragment.insetBottom + adjustedInsets.top - adjustedInsets.bottom
        val layoutParams = (fragment.binding as CutoutInputTextBottomSheetBinding).textEdit.layoutParams
        layoutParams.height = dialogHeight
        (fragment.binding as CutoutInputTextBottomSheetBinding).textEdit.layoutParams = layoutParams

        return insets
    }
}
