package app.bootstrap

import app.vip.VipManager
import com.melvovan.drararix.lib.base.R
import imageutil.ToastUtils

/** A purchase dialog's paid result (as PurchaseSuccessRunnable's case 0): success toast, loading closed, VIP info refreshed. */
class DialogPaySuccessRunnable(private val dialog: BasePurchaseDialog<*>) : Runnable {
    override fun run() {
        ToastUtils.showToastWithBackground(dialog.context, dialog.getString(R.string.key_pay_success))
        dialog.dismissPayDialog()
        VipManager.getInstance().requestVipInfo()
    }
}
