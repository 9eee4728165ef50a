package account.login

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.pelnemex.account.base.R
import java.util.WeakHashMap

// The get-code button of LoginFragment shows the resend wait that VerificationCodeViewModel.startCountdown counts
// into the page's countdown live data (59 down to 0 once a second, then -1 when done).

private val countdowns = WeakHashMap<TextView, MutableLiveData<Int>>()

fun TextView.startCountdown(countdown: MutableLiveData<Int>) {
    countdowns[this] = countdown
}

fun TextView.stopCountdown() {
    countdowns.remove(this)
    updateCaptchaState(true)
}

/** Enabled, or no wait left: the button can be tapped and reads "get"; otherwise it shows the seconds left, e.g. "42s". */
fun TextView.updateCaptchaState(enabled: Boolean) {
    val seconds = countdowns[this]?.value ?: -1
    val ready = enabled || seconds < 0
    isClickable = ready
    text = if (ready) context.getString(R.string.account_get) else "${seconds}s"
}
