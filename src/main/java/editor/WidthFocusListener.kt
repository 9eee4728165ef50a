/*
 * When the width field gains focus, records it as the dialog's focused field; every focus change
 * then refreshes both highlights.
 */
package editor

import android.view.View

class WidthFocusListener(private val owner: IdPhotoSizeDialog) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            owner.focusedEdit = owner.binding?.widthEdit
        }
        owner.updateFocusHighlight()
    }
}
