package view.helper;

import android.view.KeyEvent;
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
        // 6 = EditorInfo.IME_ACTION_DONE
        if (actionId != 6) {
            return false;
        }
        editTextView.getClass();
        return false;
    }
}
