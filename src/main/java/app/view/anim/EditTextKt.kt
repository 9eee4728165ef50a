/*
 * Extends PlainEditText to take focus and raise the soft keyboard, through the window's insets
 * controller when one reports a nonzero bars behaviour, or otherwise through InputMethodManager
 * after a 300 ms delay.
 */
package app.view.anim

import android.content.Context
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.melvovan.drararix.module.cutout.view.PlainEditText

fun PlainEditText.showKeyboard(window: Window) {
    // Both focus flags are set first because requestFocus fails on a view that cannot take focus.
    isFocusable = true
    isFocusableInTouchMode = true
    requestFocus()
    val controller = ViewCompat.getWindowInsetsController(this)
    if (controller != null && controller.systemBarsBehavior != 0) {
        WindowInsetsControllerCompat(window, this).show(WindowInsetsCompat.Type.ime())
    } else {
        postDelayed({
            val inputMethodManager =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }, 300)
    }
}
