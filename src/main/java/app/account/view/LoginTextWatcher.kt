/*
 * Text watcher for the login field that ignores the before-change and on-change callbacks, and
 * after each edit checks whether the input is complete while the edit box has focus.
 */
package app.account.view

import android.text.Editable
import android.text.TextWatcher
import com.melvovan.drararix.lib.base.view.LoginEditTextView

class LoginTextWatcher(
    val loginEditTextView: LoginEditTextView
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (loginEditTextView.isInputComplete && loginEditTextView.binding.inputEdit.hasFocus()) {
        }
    }
}
