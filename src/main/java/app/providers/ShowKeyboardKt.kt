/*
 * Focuses the edit text and opens the soft keyboard. This goes through a
 * WindowInsetsControllerCompat when the view has an insets controller with a nonzero bar behavior;
 * otherwise it posts SwitchedInputRunnable after 300 ms.
 */
package app.providers

import android.view.Window
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.callbacks2.SwitchedInputRunnable
import com.melvovan.drararix.module.cutout.view.PlainEditText

fun PlainEditText.showKeyboard(window: Window) {
    isFocusable = true
    isFocusableInTouchMode = true
    // Focus must be taken before the IME is requested, or the keyboard has no target.
    requestFocus()
    val insetsController = ViewCompat.getWindowInsetsController(this)
    if (insetsController == null || insetsController.systemBarsBehavior == 0) {
        postDelayed(SwitchedInputRunnable(this, 1), 300L)
    } else {
        WindowInsetsControllerCompat(window, this).show(WindowInsetsCompat.Type.ime())
    }
}
