package view.helper

import android.view.View

/** Listener type that LoginEditTextView.setEditActionListener takes. */
interface EditActionListener {
    fun onInputChanged(view: View, content: String?)
}
