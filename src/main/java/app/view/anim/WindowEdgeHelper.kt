/*
 * Sets up how a window's content follows the soft keyboard, choosing one of two strategies from
 * the decor view's system bars behaviour. One branch uses adjust nothing and lets
 * ImeAnimationCallback move the content during the IME animation. The other uses adjust pan and
 * lets ImeTranslationListener shift the content on layout. Each branch creates its own Ref
 * holders, shared only with its own callback. setupDialogInsets applies this to a DialogFragment's
 * window and root view, and does nothing when the dialog has no window.
 */
package app.view.anim

import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import kotlin.jvm.internal.Ref

object WindowEdgeHelper {

    @JvmStatic
    fun setupImeInsets(
        window: Window,
        anchorView: LinearLayoutCompat,
        contentView: View?
    ) {
        val insetsController = ViewCompat.getWindowInsetsController(window.decorView)
        // Any behaviour other than show bars by touch follows the IME through an insets animation callback
        if (insetsController != null && insetsController.systemBarsBehavior != WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_TOUCH) {
            // ADJUST_NOTHING leaves moving the content to the callback, and STATE_ALWAYS_VISIBLE
            // asks for the keyboard when the window gains focus.
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
            )
            val imeStartedFlag = Ref.BooleanRef()
            val imeVisibleFlag = Ref.BooleanRef()
            val startTop = Ref.IntRef()
            val animationRef = Ref.ObjectRef<WindowInsetsAnimationCompat?>()
            val lastTranslation = Ref.FloatRef()
            val callback = ImeAnimationCallback(
                anchorView,
                contentView,
                imeVisibleFlag,
                window,
                animationRef,
                imeStartedFlag,
                startTop,
                lastTranslation
            )
            ViewCompat.setWindowInsetsAnimationCallback(window.decorView, callback)
        } else {
            @Suppress("DEPRECATION")
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            )

            // Both flags start false, so nothing is reset until the keyboard has first been seen.
            val imeVisibleFlag = Ref.BooleanRef()
            val imeHandledFlag = Ref.BooleanRef()
            val listener = ImeTranslationListener(
                anchorView,
                contentView,
                window,
                imeVisibleFlag,
                imeHandledFlag
            )
            window.decorView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }

    @JvmStatic
    fun setupDialogInsets(dialog: DialogFragment, anchorView: LinearLayoutCompat) {
        // A null view leaves either callback with no content view, and both then leave
        // translations untouched.
        val contentView = dialog.view
        dialog.dialog?.window?.let { setupImeInsets(it, anchorView, contentView) }
    }

}
