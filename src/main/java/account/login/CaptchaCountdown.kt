package account.login

import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.pelnemex.account.base.R
import java.util.WeakHashMap

// The get-code button of LoginFragment: once a code is sent it counts the resend wait into the page's
// countdown live data (one value a second, 59 down to 0, then -1 when done, as
// VerificationCodeViewModel.startCountdown counts) and shows it through updateCaptchaState.

private val countdowns = WeakHashMap<TextView, CaptchaCountdown>()

private class CaptchaCountdown(val button: TextView, val countdown: MutableLiveData<Int>) : Runnable {
    var remaining = 60

    override fun run() {
        remaining--
        if (remaining < 0) countdowns.remove(button)
        countdown.value = remaining
        if (remaining >= 0) button.postDelayed(this, 1000)
    }
}

fun TextView.startCountdown(countdown: MutableLiveData<Int>) {
    // A new code restarts the wait from the full count.
    countdowns.remove(this)?.let { removeCallbacks(it) }
    val task = CaptchaCountdown(this, countdown)
    countdowns[this] = task
    task.run()
}

fun TextView.stopCountdown() {
    countdowns.remove(this)?.let { removeCallbacks(it) }
    updateCaptchaState(true)
}

/** Enabled, or no wait left: the button can be tapped and reads "get"; otherwise it shows the seconds left, e.g. "42s". */
fun TextView.updateCaptchaState(enabled: Boolean) {
    val seconds = countdowns[this]?.remaining ?: -1
    val ready = enabled || seconds < 0
    isClickable = ready
    text = if (ready) context.getString(R.string.account_get) else "${seconds}s"
}
