/*
 * Runs one of four actions chosen by caseId and casts target to the type that case needs, so a
 * target of the wrong type throws ClassCastException. Case 0 clears the activity's current dialog
 * and case 1 shows an UnlockVipDialog through the fragment's child manager. Case 2 calls the
 * wrapped function, and any other id returns a new RetouchThumbAdapter wired to the sheet.
 */
package app.cutout.callbacks

import app.cutout.dialog.SaveCallback
import app.cutout.ui.RetouchThumbAdapter
import ai.dialog.UnlockVipDialog
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import home.NewCreativeFragment
import account.ui.listeners.SwitchHandler
import account.ui.listeners.SwitchProvider
import retouch.sheet.ImageRetouchSheet

internal class DelegatingAction(
    private val target: Any,
    private val caseId: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (caseId) {
            0 -> {
                val activity = target as CutoutActivity
                activity.currentDialog = null
                Unit
            }
            1 -> {
                val fragment = target as NewCreativeFragment
                UnlockVipDialog().show(fragment.childFragmentManager, "")
            }
            2 -> {
                val function = target as Function0<*>
                function()
                Unit
            }
            else -> {
                val sheet = target as ImageRetouchSheet
                RetouchThumbAdapter(
                    SwitchProvider(sheet, 2),
                    SaveCallback(sheet, 1),
                    SwitchHandler(sheet, 2)
                )
            }
        }
    }
}
