package listener

import android.view.View
import account.ui.ConfirmDialog

/** kind 1: the confirm button of an account ConfirmDialog (runs onConfirm, then dismisses). */
class ActionClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 1) {
            val dialog = target as ConfirmDialog
            dialog.onConfirm?.invoke()
            dialog.dismissAllowingStateLoss()
        }
    }
}
