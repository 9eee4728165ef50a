/*
 * Bundles four unrelated callbacks into one (Any?) -> Any? function, chosen by kind at
 * construction. Each branch casts target and p1 to the types it needs, so a kind paired with the
 * wrong target or argument makes the cast throw.
 */
package app.cutout.painting

import app.bitmap3.ToastHelper
import app.model2.VipInfo
import com.dratalor.accountui.ui.activity.AccountSafetyVerifyActivity
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.enhance.AiEnhanceResultActivity
import com.melvovan.drararix.module.cutout.ui.painting.PaintResultListActivity
import cutout.dialog.OutlineColorPickListener
import cutout.dialog.TextOutlineSheet

class ActivityLambda(private val target: Any, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Kinds 0 and 1 and the fallback return Unit, while kind 2 returns whatever onCaptchaSent
        // gives back.
        when (kind) {
            0 -> {
                val activity = target as PaintResultListActivity
                val vipInfo = p1 as VipInfo
                activity.updatePremiumInfo()
            }

            1 -> {
                OutlineColorPickListener(target as TextOutlineSheet).invoke(p1 as Int)
            }

            2 -> {
                return AccountSafetyVerifyActivity.onCaptchaSent(target as AccountSafetyVerifyActivity, p1 as Boolean)
            }

            else -> {
                val activity = target as AiEnhanceResultActivity
                val requestId = p1 as String
                ToastHelper.showScreenshotToast(activity, activity.getString(R.string.key_failed_to_save))
            }
        }
        return Unit
    }
}
