package editor

import android.os.CountDownTimer

/** Counts down to the promotion's end and dismisses the dialog then (this layout binds no time texts to tick). */
class ExpireCountDownTimer(private val dialog: VipPromotionDialog, totalTime: Long) : CountDownTimer(totalTime, 1000) {
    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        dialog.dismissAllowingStateLoss()
    }
}
