/*
 * Makes a window keep a target view clear of the soft keyboard, using either a layout listener or
 * an inset animation callback as the existing KDoc describes. Each call creates new Ref holders
 * and passes the same instances to one handler, which keeps its state between events through them.
 * Both paths also set a soft input mode that asks for the keyboard to stay visible.
 */
package app.providers

import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import kotlin.jvm.internal.Ref

/**
 * Picks one of two handlers. With no insets controller, or a bar behavior of show bars by touch,
 * it pans and listens for layout changes. Otherwise it uses an inset animation callback.
 */
fun adjustWindowForIme(window: Window, anchorView: LinearLayoutCompat?, targetView: View?) {
    val insetsController = ViewCompat.getWindowInsetsController(window.decorView)
    if (insetsController == null || insetsController.systemBarsBehavior == WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_TOUCH) {
        // No inset animations available: react to layout changes instead
        window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        )
        // Both flags start false. The listener sets them when it first sees the IME.
        val imeShown = Ref.BooleanRef()
        val imeHandled = Ref.BooleanRef()
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener(
            ImeTranslationListener(anchorView, targetView, window, imeShown, imeHandled)
        )
        return
    }
    // ADJUST_NOTHING stops the window from resizing or panning, so the callback's translation is
    // the only movement.
    window.setSoftInputMode(
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
    )
    // Fresh holders are created per call, so state is never shared between two windows.
    val imeVisible = Ref.BooleanRef()
    val imeShown = Ref.BooleanRef()
    val startHeight = Ref.IntRef()
    val animationRef = Ref.ObjectRef<WindowInsetsAnimationCompat>()
    val offsetRef = Ref.FloatRef()
    val callback = ImeAnimationCallback(
        anchorView,
        targetView,
        imeVisible,
        window,
        animationRef,
        imeShown,
        startHeight,
        offsetRef
    )
    // The callback is set on the decor view so that it receives the whole window's IME animations.
    ViewCompat.setWindowInsetsAnimationCallback(window.decorView, callback)
}

/**
 * Moves the fragment's root view. Nothing is wired when the dialog or its window is null, for
 * example before the dialog exists.
 */
fun adjustDialogForIme(dialogFragment: DialogFragment, anchorView: LinearLayoutCompat?) {
    val targetView = dialogFragment.view
    dialogFragment.dialog?.window?.let { window ->
        adjustWindowForIme(window, anchorView, targetView)
    }
}
