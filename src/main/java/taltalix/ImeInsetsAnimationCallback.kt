/*
 * Follows the keyboard animation frame by frame and lifts the scenes bottom sheet just enough to
 * keep the focused prompt field visible. The lift depends on which of the two prompt fields has
 * focus. DISPATCH_MODE_STOP keeps the animation from being dispatched further to child views.
 */
package taltalix

import android.os.Build
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

internal class ImeInsetsAnimationCallback(
    private val activity: TaltaLixGeneratorActivity,
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat?>,
    ): WindowInsetsCompat {
        if (activity.isDestroyed) {
            return insets
        }
        val imeInset = insets.getInsets(WindowInsetsCompat.Type.ime())
        val systemBarsInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Removes the system-bar part from the IME inset and clamps each edge at zero, so the
        // result is only the keyboard's own height.
        val realInset = Insets.max(Insets.subtract(imeInset, systemBarsInset), Insets.NONE)
        val imeHeight = realInset.bottom - realInset.top

        val translationY: Int = if (activity.binding.positiveEdit.hasFocus()) {
            val emptySpace: Int = activity.binding.promptLayout.height - activity.binding.positiveLayout.bottom
            // Example: a prompt layout 600 px tall, a field bottom at 400 and a 500 px keyboard
            // give a space of 200 and a shift of -300; a keyboard no taller than the space gives
            // 0.
            if (imeHeight > emptySpace) (emptySpace - imeHeight) else 0
        } else if (activity.binding.negativeEdit.hasFocus()) {
            val emptySpace: Int = activity.binding.promptLayout.height - activity.binding.negativeLayout.bottom
            if (imeHeight > emptySpace) (emptySpace - imeHeight) else 0
        } else {
            0
        }
        // From Android Q onward the offset is applied at once; on older versions a
        // ScenesTranslator carrying the same value is posted to the root view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            activity.binding.scenesBottomSheet.translationY = translationY.toFloat()
        } else {
            activity.binding.root.post(ScenesTranslator(activity, translationY))
        }
        return insets
    }
}
