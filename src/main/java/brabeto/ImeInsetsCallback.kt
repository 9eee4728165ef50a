/*
 * Follows the keyboard inset as the IME animates and pushes it to the host dialog's settings
 * height. Only increases are applied, so imeHeight keeps the tallest value seen and does not
 * shrink as the keyboard closes. Nothing is updated once the host binding is inactive.
 */
package brabeto

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

class ImeInsetsCallback(private val host: BrabeToInputDialog) :
    WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE) {

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        if (host.isBindingActive()) {
            val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            if (imeBottom > host.imeHeight) {
                host.imeHeight = imeBottom
                host.applySettingsHeight(host.imeHeight)
            }
        }
        // The insets are returned unchanged so that child views still receive them.
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        super.onEnd(animation)
    }
}
