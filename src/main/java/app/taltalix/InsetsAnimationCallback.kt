package app.taltalix

import android.os.Build
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import com.melvovan.drararix.module.cutout.ui.ai_background.TaltaLixGeneratorActivity

/**
 * Shifts the scenes bottom sheet up so that the focused prompt field stays above the IME.
 */
class InsetsAnimationCallback(
    private val activity: TaltaLixGeneratorActivity
) : WindowInsetsAnimationCompat.Callback(DISPATCH_MODE_STOP) {
    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // A destroyed activity's binding is left alone and the insets pass through unchanged.
        if (activity.isDestroyed) return insets
        // IME insets only
        val imeTypes = insets.getInsets(WindowInsetsCompat.Type.ime())
        // IME height above the system bars, clamped at zero
        val visibleImeHeight = Insets.max(
            Insets.subtract(
                imeTypes,
                insets.getInsets(WindowInsetsCompat.Type.systemBars())
            ), Insets.NONE
        )
        // Example: IME bottom 900 px and navigation bar bottom 120 px give 780 px.
        val translation = visibleImeHeight.bottom - visibleImeHeight.top
        val targetTranslation = if (activity.binding.positiveEdit.hasFocus()) {
            val gap = activity.binding.promptLayout.height - activity.binding.positiveLayout.bottom
            // The sheet moves up only by the overflow past the space below the field: translation
            // 780 and gap 200 give -580, and a gap of 800 gives 0.
            if (translation > gap) -(translation - gap) else 0
        } else if (activity.binding.negativeEdit.hasFocus()) {
            val gap = activity.binding.promptLayout.height - activity.binding.negativeLayout.bottom
            if (translation > gap) -(translation - gap) else 0
        } else 0
        // Below API 29 the translation is applied on the next frame.
        if (Build.VERSION.SDK_INT >= 29) {
            activity.binding.scenesBottomSheet.translationY = targetTranslation.toFloat()
        } else {
            activity.binding.root.post(TranslateRunnable(activity, targetTranslation))
        }
        // The insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
