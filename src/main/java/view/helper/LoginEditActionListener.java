/*
 * Editor-action listener that returns false for every action, so the IME's default handling always
 * proceeds. For IME_ACTION_DONE it only calls getClass on the view.
 */
package view.helper;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.melvovan.drararix.lib.base.view.LoginEditTextView;

public final class LoginEditActionListener implements TextView.OnEditorActionListener {
    public final LoginEditTextView view;

    public LoginEditActionListener(LoginEditTextView view) {
        this.view = view;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        LoginEditTextView editTextView = this.view;
        int loginEditTextViewInt = LoginEditTextView.DEFAULT_INT;
        // Any action other than Done exits at once.
        if (actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        editTextView.getClass();
        return false;
    }
}
