/*
 * Counts down 60 seconds in one-second ticks on the login field, then calls setSuffixVisible(1).
 */
package app.account.view

import android.os.CountDownTimer
import com.melvovan.drararix.lib.base.view.LoginEditTextView

class LoginCountDownTimer(
    val loginEditTextView: LoginEditTextView
) : CountDownTimer(60000L, 1000L) {

    override fun onTick(millisUntilFinished: Long) {
        // Adding one rounds the shown value up, so 59,400 ms remaining displays 60s instead of
        // 59s.
        val seconds = millisUntilFinished / 1000 + 1
        loginEditTextView.binding.timeCounterTv.text = String.format("%ds", seconds)
    }

    override fun onFinish() {
        loginEditTextView.setSuffixVisible(1)
    }
}
