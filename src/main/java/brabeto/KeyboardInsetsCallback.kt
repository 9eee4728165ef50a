package brabeto

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * BrabeToInputSheet's keyboard animation callback (BrabeToInputDialog's is ImeInsetsCallback):
 * while the keyboard slides in, the settings panel under the input takes the largest keyboard
 * height seen, so the settings fill the keyboard's place when a chip puts it away.
 */
class KeyboardInsetsCallback(private val sheet: BrabeToInputSheet) :
    WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        if (sheet.isBindingActive()) {
            val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            if (imeBottom > sheet.keyboardHeight) {
                sheet.keyboardHeight = imeBottom
                sheet.applySettingsHeight(sheet.keyboardHeight)
            }
        }
        return insets
    }
}
