/*
 * Watches the soft keyboard's animation frames and hands the dialog any new bottom inset that is
 * taller than its stored keyboard height.
 */
package ime.insets

import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat

/**
 * 在软键盘动画过程中记录最大的键盘高度，键盘变高时通知对话框按新高度重新布局。
 */
class ImeInsetsCallback(
    private val dialog: TorteTroInputPromptDialog,
) : WindowInsetsAnimationCompat.Callback(
    WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_CONTINUE_ON_SUBTREE,
) {
    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: List<WindowInsetsAnimationCompat>,
    ): WindowInsetsCompat {
        if (dialog.isViewActive()) {
            val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            // Only growth is applied, so a closing keyboard keeps the tallest layout; frames at
            // 120, 480 and 300px update the dialog at 120 and 480 only.
            if (ime > dialog.keyboardHeight) {
                dialog.keyboardHeight = ime
                dialog.applySettingsHeight(ime)
            }
        }
        // Returned unchanged so descendants, under continue-on-subtree dispatch, still receive the
        // same insets.
        return insets
    }

    override fun onEnd(animation: WindowInsetsAnimationCompat) {
        super.onEnd(animation)
    }
}
