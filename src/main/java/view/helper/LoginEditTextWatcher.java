/*
 * Watches the input text and reports the full text after each change to the view's
 * editActionListener. The before and during callbacks do nothing.
 */
package view.helper;

import android.text.Editable;
import android.text.TextWatcher;

import com.melvovan.drararix.lib.base.view.LoginEditTextView;

public final class LoginEditTextWatcher implements TextWatcher {
    public final LoginEditTextView view;

    public LoginEditTextWatcher(LoginEditTextView view) {
        this.view = view;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        LoginEditTextView editTextView = this.view;
        // This branch runs only when the input is complete and the edit field has focus, and it
        // only calls getClass.
        if (editTextView.isInputComplete && editTextView.binding.inputEdit.hasFocus()) {
            editTextView.getClass();
        }
        // The listener is optional, and it receives the whole current text rather than just the
        // changed span.
        if (editTextView.editActionListener != null) editTextView.editActionListener.onInputChanged(editTextView, editable.toString());
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {}
}
