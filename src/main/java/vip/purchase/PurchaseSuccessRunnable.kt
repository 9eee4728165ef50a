/*
 * Finishes work after a purchase or a layout pass on a target chosen by actionType. For a pay
 * fragment it logs the success, shows a toast, dismisses the loading dialog, requests fresh VIP
 * info and then calls the onPaySuccess hook. For CutoutActivity it switches between two sheets.
 * Any other value makes the SolnoNorFragment's card, video and cover views the same size.
 */
package vip.purchase

import analytics2.AnalyticsLogger
import app.bitmap3.ToastHelper
import app.guide.SolnoNorFragment
import app.vip.VipManager
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

/**
 * The target type depends on actionType: 0 expects a BasePayFragment, 1 a CutoutActivity, and any
 * other value a SolnoNorFragment. A mismatched target throws ClassCastException.
 */
class PurchaseSuccessRunnable(private val any: Any, private val actionType: Int) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                (any as BasePayFragment<*>).run {
                    AnalyticsLogger.getInstance().logPaySuccess(startFrom, payTag)
                    ToastHelper.showSimpleToast(context, getString(R.string.key_pay_success))
                    loadingDialog?.let {
                        if (it.isAdded) {
                            it.dismissAllowingStateLoss()
                        }
                    }
                    // VIP info is requested before onPaySuccess runs, so the hook sees a request
                    // already started.
                    VipManager.getInstance().requestVipInfo()
                    onPaySuccess()
                }
            }
            1 -> {
                (any as CutoutActivity).run {
                    animateSheetSwitch(
                        4,
                        binding.mainMenuSheetLayout,
                        binding.functionContainerSheetLayout
                    )
                }
            }
            else -> {
                (any as SolnoNorFragment).run {
                    // Resizing is skipped once the fragment's binding is inactive.
                    if (isBindingActive) {
                        binding.run {
                            // measuredHeight is 0 before the view is measured, which would set
                            // both dimensions to 0.
                            val height = videoView.measuredHeight
                            // Width follows a 1080:1774 ratio, multiplied first to keep integer
                            // precision: height 1774 gives 1080, and height 1000 gives 1080000 /
                            // 1774 = 608.
                            val videoWidth = height * 1080 / 1774
                            // Reassigning layoutParams, not only changing them, makes the view
                            // request a new layout.
                            cardView.layoutParams = cardView.layoutParams.apply {
                                width = videoWidth
                                this.height = height
                            }
                            videoView.layoutParams = videoView.layoutParams.apply {
                                width = videoWidth
                                this.height = height
                            }
                            coverImage.layoutParams = coverImage.layoutParams.apply {
                                width = videoWidth
                                this.height = height
                            }
                        }
                    }
                }
            }
        }
    }
}
