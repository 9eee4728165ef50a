/*
 * Routes one callback value to one of three handlers chosen by kind. Each branch casts the untyped
 * target and value to the types it expects, so a mismatch throws ClassCastException. In the kind 0
 * branch, the painting screen's premium label animates from its shown number to the current total.
 * PaintingCountListener writes each frame and PaintingPremiumColorListener sets the color when the
 * animation ends.
 */
package app.cutout.painting

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import core.ContextProvider
import cutout.dialog.CutoutTextInputSheet
import cutout.dialog.TextColorPickListener
import app.login.ErrorDialogs
import account.login.CaptchaFragment
import app.model2.VipInfo
import app.vip.VipManager
import com.dratalor.accountui.ui.activity.AccountSafetyVerifyActivity
import com.melvovan.drararix.module.cutout.ui.painting.AiPaintingActivity
import com.zhy.http.okhttp.model.State

// kind 0 animates the premium count, 1 applies a text color choice, any other shows the request state
class AiPaintingDispatcher(
    val kind: Int,
    val target: Any
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as AiPaintingActivity
                val vipInfo = value as VipInfo
                // A label that is empty or not a whole number counts as 0, so the animation then
                // counts up from zero.
                val currentValue = activity.binding.premiumTv.text.toString().toIntOrNull() ?: 0
                // The difference can be negative: a label of 50 with a total of 30 gives -20, so
                // the counter runs downward.
                val difference = VipManager.getInstance().getTotalDuration() - currentValue
                ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = 500
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(PaintingCountListener(currentValue, difference, activity))
                    val premiumColorListener = PaintingPremiumColorListener(activity)
                    addListener(premiumColorListener)
                    start()
                }
            }
            1 -> TextColorPickListener(target as CutoutTextInputSheet).invoke(value)
            else -> {
                val fragment = target as CaptchaFragment
                val state = value as State
                // This is a safe cast, so a host that is not an AccountSafetyVerifyActivity gives
                // null and the dialog calls are skipped, while errors still go to ErrorDialogs.
                val activity = fragment.activity as? AccountSafetyVerifyActivity
                if (state is State.Loading) {
                    activity?.showLoadingDialog("", false)
                } else if (state is State.Error) {
                    activity?.hideLoadingDialog()
                    ErrorDialogs.showError(
                        ContextProvider.getContext(),
                        state,
                        null,
                        12,
                    )
                } else {
                    // Any state other than Loading or Error only closes the dialog.
                    activity?.hideLoadingDialog()
                }
            }
        }
    }
}
