package app.host

import app.bootstrap.BasePurchaseDialog
import com.melvovan.drararix.lib.base.R
import imageutil.ToastUtils

/** A purchase dialog's cancelled payment (kind 1, as DelayedTaskRunnable's dialog branch): pay-failed toast, loading closed. */
class DialogPayCancelRunnable(private val dialog: BasePurchaseDialog<*>, private val kind: Int) : Runnable {
    override fun run() {
        if (dialog.isViewAvailable()) {
            ToastUtils.showToastWithBackground(dialog.context, dialog.getString(R.string.key_pay_failed))
            dialog.dismissPayDialog()
        }
    }
}
