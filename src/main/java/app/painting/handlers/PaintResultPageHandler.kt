/*
 * Kind 0 forwards the value to PaintResultPageJump for the result list activity. Other kinds
 * update the captcha button from a seconds count.
 */
package app.painting.handlers

import com.pelnemex.account.base.R
import com.melvovan.drararix.module.cutout.ui.painting.PaintResultListActivity
import account.fragment.LessPwdLoginFragment

class PaintResultPageHandler(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> PaintResultPageJump(target as PaintResultListActivity)(p1)
            else -> {
                // A negative value means the captcha countdown has finished
                val self = target as LessPwdLoginFragment
                val seconds = p1 as Int
                // Zero still counts as running: it shows "0s" and stays unclickable. Only a
                // negative value re-enables the button with the get-captcha text; 5 shows "5s".
                self.viewBinding.tvCaptchaGet.isClickable = seconds < 0
                self.viewBinding.tvCaptchaGet.text = if (seconds < 0) self.getString(R.string.account_get) else "${seconds}s"
            }
        }
    }
}
