/*
 * Runs after a failure on a target chosen by actionType. With 0 it shows a pay-failed toast and
 * dismisses the BasePayFragment's loading dialog. With any other value it shows fragment 4 in the
 * CutoutActivity through its text controller.
 */
package vip.purchase

import app.bitmap3.ToastHelper
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * A target whose type does not match actionType throws ClassCastException.
 */
class PurchaseFailRunnable(private val any: Any, private val actionType: Int) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                (any as BasePayFragment<*>).run {
                    // The toast and dismissal are skipped once the fragment's binding is inactive.
                    if (isBindingActive) {
                        ToastHelper.showSimpleToast(context, getString(R.string.key_pay_failed))
                        loadingDialog?.let {
                            if (it.isAdded) {
                                it.dismissAllowingStateLoss()
                            }
                        }
                    }
                }
            }
            else -> {
                (any as CutoutActivity).run {
                    // A destroyed activity is left untouched.
                    if (isDestroyed) {
                        return
                    }
                    val ctrl = textController
                    ctrl.activity.showFragment(
                        4,
                        ctrl.lazyHolder.value,
                        false
                    )
                }
            }
        }
    }
}
