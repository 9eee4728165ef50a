/*
 * Watches editor actions on a login text field and never consumes them: onEditorAction always
 * returns false, so the default IME handling still runs.
 */
package app.account.view;

import android.view.KeyEvent;
import android.widget.TextView;

import com.melvovan.drararix.lib.base.view.LoginEditTextView;

public final class EditTextActionListener implements TextView.OnEditorActionListener {

    public final LoginEditTextView editText;

    public EditTextActionListener(LoginEditTextView editText) {
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        final int DEFAULT_FLAGS = LoginEditTextView.DEFAULT_FLAGS;
        // Action id 6 is EditorInfo.IME_ACTION_DONE.
        if (actionId == 6) {
            editText.getClass();
        }
        return false;
    }
}
