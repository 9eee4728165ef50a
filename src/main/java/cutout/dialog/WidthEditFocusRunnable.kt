package cutout.dialog

import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * Puts the cursor in the custom size dialog's width field and opens the keyboard for it.
 */
class WidthEditFocusRunnable(private val dialog: CustomSizeDialog) : Runnable {
    override fun run() {
        val widthEdit = dialog.binding?.widthEdit ?: return
        widthEdit.requestFocus()
        val inputManager = widthEdit.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputManager?.showSoftInput(widthEdit, InputMethodManager.SHOW_IMPLICIT)
    }
}
