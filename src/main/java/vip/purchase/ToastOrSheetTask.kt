/*
 * A follow-up chosen by kind. Kind 0 shows the recovered toast on a FreeTrialFragment unless its
 * view is destroyed. Any other kind makes a CutoutActivity call animateSheetSwitch with argument
 * 5, passing functionContainerSheetLayout as both view arguments.
 */
package vip.purchase

import app.bitmap3.ToastHelper
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import ui.FreeTrialFragment

class ToastOrSheetTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 0) {
            val fragment = target as FreeTrialFragment
            if (!fragment.viewDestroyed) {
                ToastHelper.showSimpleToast(fragment.context, fragment.getString(R.string.key_recoveried))
            }
        } else {
            val activity = target as CutoutActivity
            activity.animateSheetSwitch(
                5,
                activity.getBinding().functionContainerSheetLayout,
                activity.getBinding().functionContainerSheetLayout
            )
        }
    }
}
