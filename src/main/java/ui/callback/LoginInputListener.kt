package ui.callback

import android.view.View
import view.helper.EditActionListener

interface LoginInputListener : EditActionListener {
    fun onInputChanged(view: View, content: String?)
    fun onFocusLost()
    fun onInputCleared()
}
