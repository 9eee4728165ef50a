/*
 * Counts down 60 seconds in one-second ticks, writing the remaining seconds into the field's
 * timeCounterTv, and calls setSuffixVisible(1) on the field when the count ends.
 */
package view.helper;

import android.os.CountDownTimer;

import androidx.appcompat.widget.AppCompatTextView;

import com.melvovan.drararix.lib.base.view.LoginEditTextView;


public final class CodeCountDownTimer extends CountDownTimer {
    public final LoginEditTextView view;

    public CodeCountDownTimer(LoginEditTextView view) {
        super(60000L, 1000L);
        this.view = view;
    }

    @Override
    public final void onFinish() {
        LoginEditTextView editTextView = this.view;
        editTextView.setSuffixVisible(1);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        LoginEditTextView editTextView = this.view;
        // Adding 1 rounds up to whole seconds. For example, 59,400 ms gives 59 + 1 = 60s, and 800
        // ms gives 1s.
        long seconds = (millisUntilFinished / 1000) + 1;
        AppCompatTextView timeCounterTv = editTextView.binding.timeCounterTv;
        
        timeCounterTv.setText(String.format("%ds", seconds));
    }
}
