/*
 * Drives the countdown in a promotion dialog. Once started, Android's CountDownTimer calls onTick
 * about every second, and each tick splits the remaining milliseconds into two-digit day, hour,
 * minute and second text in the dialog's views. When time runs out, the dialog is dismissed.
 */
package app.account.fragment

import android.os.CountDownTimer
import app.providers.setVisible
import editor.VipPromotionDialog
import java.util.Locale

class PromotionCountdownTimer(
    private val dialog: VipPromotionDialog,
    totalTime: Long
) : CountDownTimer(totalTime, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        val day = millisUntilFinished / 1000 / (60 * 60 * 24)

        // Example: 90,061,000 ms is 90,061 s, which gives 1 day, 1 hour, 1 minute and 1 second.
        val hour = millisUntilFinished / 1000 / (60 * 60) % 24

        val minute = millisUntilFinished / 1000 / 60 % 60

        val second = millisUntilFinished / 1000 % 60

        dialog.binding.dayTv.text = String.format(Locale.getDefault(), "%02d", day)
        dialog.binding.hourTv.text = String.format(Locale.getDefault(), "%02d", hour)
        dialog.binding.minuteTv.text = String.format(Locale.getDefault(), "%02d", minute)
        dialog.binding.secondTv.text = String.format(Locale.getDefault(), "%02d", second)

        // The day count and its label are hidden once less than a full day remains.
        dialog.binding.dayTv.setVisible(day > 0)
        dialog.binding.dayText.setVisible(day > 0)
    }

    override fun onFinish() {
        dialog.dismissAllowingStateLoss()
    }
}
