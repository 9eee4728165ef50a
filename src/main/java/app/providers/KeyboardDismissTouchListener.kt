/*
 * On every touch event, calls hideKeyboard on the view, runs callback and returns false, so the
 * view still handles the event.
 */
package app.providers

import android.view.MotionEvent
import android.view.View

class KeyboardDismissTouchListener(private val view: View, private val callback: () -> Unit) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        view.hideKeyboard()
        callback()
        return false
    }
}
