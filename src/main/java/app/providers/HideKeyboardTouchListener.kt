/*
 * Hides the soft keyboard whenever a touched view gets a touch event, then runs the provider;
 * returning false leaves the event for the view's normal touch handling.
 */
package app.providers

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

class HideKeyboardTouchListener(private val view: View, private val provider: () -> Any?) :
    View.OnTouchListener {
    /**
     * The keyboard is hidden using the touched view's window token, while the input method service
     * comes from the stored view's context.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val imm = this.view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        provider()
        return false
    }
}
