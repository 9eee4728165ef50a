package editor

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * The keyboard's Done on the height field confirms the custom ID photo size.
 */
class DoneActionListener(private val owner: IdPhotoSizeDialog) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            owner.confirmSize()
            return true
        }
        return false
    }
}
