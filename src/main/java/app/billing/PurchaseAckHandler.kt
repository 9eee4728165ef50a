package app.billing

import android.animation.ValueAnimator
import android.util.Log
import android.view.animation.AccelerateDecelerateInterpolator
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.pelnemex.common.Thread.ThreadManager
import com.pelnemex.common.logger.Logger
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity
import app.cutout.raldera.CounterAnimationListener
import app.vip.VipManager

// variant 0: acknowledge or finish a purchase on a connected client;
// otherwise: animate the premium counter of the swap face screen.
class PurchaseAckHandler(val captured: Any, val variant: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (variant) {
            0 -> PurchaseUploadAction(captured as Purchase).invoke(p1 as BillingClient)
            else -> {
                val activity = captured as AIRaldeRaActivity
                // Text that is not an integer counts as 0.
                val startValue = activity.binding.premiumTv.text.toString().toIntOrNull() ?: 0
                // diff can be negative, so the counter may also count down. Example: text "10" and
                // 25 points give diff 15.
                val diff = VipManager.getInstance().getPoints() - startValue
                // The 0 to 1 fraction runs for 500 ms; the listener gets startValue and diff to
                // draw each step.
                val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                animator.duration = 500L
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.addUpdateListener(CounterAnimationListener(startValue, diff, activity))
                animator.start()
            }
        }
    }
}
