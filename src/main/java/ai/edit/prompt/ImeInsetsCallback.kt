/*
 * Follows the keyboard's inset animation and grows the prompt sheet's settings area to match the
 * keyboard height. Insets are returned unchanged, and with DISPATCH_MODE_CONTINUE_ON_SUBTREE child
 * views still receive the same animation callbacks.
 */
package ai.edit.prompt

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

internal class ImeInsetsCallback(
    private val sheet: TorteTroPromptDialog,
) : WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat?>,
    ): WindowInsetsCompat {
        if (sheet.isBindingActive()) {
            val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom

            // Only a larger value is stored, so the height never shrinks while the keyboard is
            // closing, and setSettingsHeight runs once per new maximum.
            if (imeInsets > sheet.keyboardHeight) {
                sheet.keyboardHeight = imeInsets
                sheet.setSettingsHeight(imeInsets)
            }
        }
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        super.onEnd(animation)
    }
}
