/*
 * Dispatches a one-argument callback by kind. Kind 0 hands the value to PaintResultVipObserver.
 * Kind 1 logs API errors from an account reset request. Kind 2 animates the AI enhance premium
 * count toward the current points. Other kinds confirm a sent captcha: they show a toast, start
 * the countdown and focus the captcha field.
 */
package app.painting.handlers

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import com.pelnemex.account.base.R
import com.pelnemex.common.util.ToastUtil
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityAiEnhanceBinding
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceActivity
import com.melvovan.drararix.module.cutout.ui.painting.PaintResultListActivity
import com.zhy.http.okhttp.model.State
import appcontext.AppContextHolder
import app.vip2.VipInfo
import app.vip.VipManager
import app.cutout.enhance.PremiumColorAnimatorListener
import app.cutout.enhance.PremiumCounterListener
import app.account.base.Logger2
import account.captcha.ResetHolder
import account.fragment.LessPwdLoginFragment

class PaintingEventHandler(private val target: Any, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> PaintResultVipObserver(target as PaintResultListActivity)(p1)
            1 -> {
                val self = target as ResetHolder
                val resource = p1 as State?
                if (resource is State.Error) {
                    // Only State.Error is logged; other states and null pass silently. A missing
                    // error message is logged as an empty string.
                    Logger2.logEvent(
                        "AccountResetViewModel",
                        self.source,
                        "api_error",
                        resource.status.toString(),
                        resource.errorMessage ?: "",
                        resource.httpResponseCode.toString()
                    )
                }
            }
            2 -> {
                val activity = target as AiEnhanceActivity
                // The VipInfo is only cast; the points are read from VipManager instead.
                p1 as VipInfo?
                // Animates the premium count from the shown value to the current one
                val currentPremiumCount = (activity.binding as CutoutActivityAiEnhanceBinding).premiumTv.text.toString().toIntOrNull() ?: 0
                // This holds the amount still to add, not the new total: with 40 shown and 100
                // points it is 60.
                val newPremiumCount = VipManager.holder.instance().premiumPoints() - currentPremiumCount
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.duration = 500L
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.addUpdateListener(PremiumCounterListener(currentPremiumCount, newPremiumCount.toLong(), activity))
                val colorListener = PremiumColorAnimatorListener(activity)
                animator.addListener(colorListener)
                animator.start()
            }
            else -> {
                val self = target as LessPwdLoginFragment
                // The Boolean is only cast and is not read.
                p1 as Boolean?
                ToastUtil.show(AppContextHolder.appContext, R.string.account_bind_captcha_success)
                self.getCaptchaViewModel.startCountDown()
                self.focusEditText(self.viewBinding.etCaptcha)
            }
        }
    }
}
