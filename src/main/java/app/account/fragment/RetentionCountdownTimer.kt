/*
 * Drives the retention dialog's countdown, once per second, by splitting the remaining
 * milliseconds into zero-padded days, hours, minutes and seconds in its views, and dismisses the
 * dialog when time runs out.
 */
package app.account.fragment

import android.os.CountDownTimer
import app.view.anim.visible
import java.util.Locale

class RetentionCountdownTimer(
    val dialog: RetentionPromotionDialog,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        dialog.dismissAllowingStateLoss()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Example: 90,061,000 ms gives day 1, hour 1, minute 1, second 1, and the modulo steps
        // keep hours under 24.
        val day = millisUntilFinished / (24 * 60 * 60 * 1000)
        val hour = (millisUntilFinished / (60 * 60 * 1000)) % 24
        val minute = (millisUntilFinished / (60 * 1000)) % 60
        val second = (millisUntilFinished / 1000) % 60
        dialog.requireBinding().dayTv.text = String.format(Locale.getDefault(), "%02d", day)
        dialog.requireBinding().hourTv.text = String.format(Locale.getDefault(), "%02d", hour)
        dialog.requireBinding().minuteTv.text = String.format(Locale.getDefault(), "%02d", minute)
        dialog.requireBinding().secondTv.text = String.format(Locale.getDefault(), "%02d", second)
        dialog.requireBinding().dayTv.visible(day > 0)
        dialog.requireBinding().dayText.visible(day > 0)
    }
}
