/*
 * Handles the send-code click. It sets the suffix to state 2 and replaces any running countdown
 * with a new 60-second CodeCountDownTimer kept in editListener. It then calls onFocusLost on the
 * field's listener when that listener is a LoginInputListener.
 */
package view.helper;

import ui.callback.LoginInputListener;

import android.os.CountDownTimer;
import android.view.View;

import com.melvovan.drararix.lib.base.view.LoginEditTextView;

public final class SendCodeClickListener implements View.OnClickListener {
    public final LoginEditTextView view;

    public SendCodeClickListener(LoginEditTextView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View clickedView) {
        int loginEditTextViewInt = LoginEditTextView.DEFAULT_INT;
        LoginEditTextView editTextView = this.view;
        editTextView.setSuffixVisible(2);
        
        CountDownTimer oldTimer = editTextView.editListener;
        // Cancelling the previous timer stops two countdowns from writing into the same counter
        // text.
        if (oldTimer != null) {
            oldTimer.cancel();
        }

        // The new timer's onFinish calls setSuffixVisible(1) after 60 seconds.
        CodeCountDownTimer newTimer = new CodeCountDownTimer(editTextView);
        editTextView.editListener = newTimer;
        newTimer.start();
        // The screen that listens to the field sends the code.
        if (editTextView.editActionListener instanceof LoginInputListener) {
            ((LoginInputListener) editTextView.editActionListener).onFocusLost();
        }
    }
}
