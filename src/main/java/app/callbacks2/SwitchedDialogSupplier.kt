/*
 * Runs one of five unrelated actions chosen by kind, casting the shared target to the type that
 * branch expects; a mismatched target throws ClassCastException. Side-effect branches return Unit,
 * while kind 1 returns a configured Paint and kind 3 returns whatever o0_2.a gives.
 */
package app.callbacks2

import account.LoginFragment
import android.content.res.Resources
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import app.action.AccountFlags
import app.cutout.cache.PaintFactory
import app.dialog.DingTalk
import app.dialog3.AiRaldeRaGuideDialog
import app.dialog3.ServiceWechatDialog
import com.melvovan.drararix.module.cutout.view.ManualCutoutView
import com.melvovan.drararix.module.main.ui.main.MainActivity1
import `in`.o0_2
import `in`.q0_2

internal class SwitchedDialogSupplier(
    private val kind: Int,
    private val target: Any,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val activity = target as MainActivity1
                // Showing a DialogFragment on a finishing or paused activity risks a state-loss
                // exception, so the dialog is skipped rather than deferred.
                if (!activity.isFinishing && !activity.isPaused) {
                    AiRaldeRaGuideDialog()
                        .show(activity.supportFragmentManager, "")
                }
                Unit
            }
            1 -> {
                val view = target as ManualCutoutView
                PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true).apply {
                    color = view.maskColor
                    // Alpha is set after color because setting the color also replaces the paint's
                    // alpha.
                    alpha = view.maskAlpha
                    isFilterBitmap = true
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    strokeJoin = Paint.Join.ROUND
                    // Example: density 3.0 gives a 60.5 px stroke.
                    strokeWidth = Resources.getSystem().displayMetrics.density * 20 + 0.5f
                    // SRC mode writes the paint's pixels, alpha included, over what is beneath
                    // instead of blending.
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC)
                }
            }
            2 -> {
                (target as ServiceWechatDialog).handleClose()
                Unit
            }
            3 -> {
                // If b is null, descriptors is null and that null is passed on to o0_2.a.
                val descriptors = (target as q0_2).b?.typeParametersSerializers()?.map { it.descriptor }
                o0_2.a(descriptors)
            }
            else -> {
                // Any kind other than 0 to 3 lands here. The flag is set before confirmAgreement
                // runs, and DingTalk starts only while the fragment is still attached to an
                // activity.
                val fragment = target as LoginFragment
                AccountFlags.confirmed = true
                fragment.confirmAgreement()
                fragment.activity?.let {
                    DingTalk.start(it, null)
                }
                Unit
            }
        }
}
