/*
 * Performs one of three posted actions, chosen by kind, with target cast to the type that kind
 * needs. Kind 0 hands a Context to AdjustInstance.runWithContext. Kind 1 gives the retry and
 * report buttons one equal width. Any other kind shows a payment-failed toast on a NewVipActivity
 * and dismisses its loading dialog.
 */
package com.adjust.sdk

import android.content.Context
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.databinding.CutoutIdPhotoProcessingViewBinding
import com.melvovan.drararix.module.vip.ui.NewVipActivity
import app.cutout.misc.IdPhotoProcessingClickListener
import imageutil.ToastUtils

// kind selects which posted action this runnable performs on target.
class ViewActionRunnable(
    val target: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                AdjustInstance.runWithContext(target as Context)
            }
            1 -> {
                val binding: CutoutIdPhotoProcessingViewBinding = (target as IdPhotoProcessingClickListener).binding
                // Both buttons are measured first, so that measuredWidth holds each button's own
                // width before they are compared.
                binding.retryBtn.measure(-2, -2)
                binding.reportBtn.measure(-2, -2)
                val reportWidth = binding.reportBtn.measuredWidth
                val retryWidth = binding.retryBtn.measuredWidth
                // Give the narrower button the width of the wider one.
                if (reportWidth > retryWidth) {
                    // For example, with report at 240 and retry at 180, retry is set to 240. Equal
                    // widths take the else branch, which leaves report at its own width.
                    binding.retryBtn.setWidth(reportWidth)
                } else {
                    binding.reportBtn.setWidth(retryWidth)
                }
            }
            else -> {
                val activity = target as NewVipActivity
                val applicationContext = activity.applicationContext
                val message = activity.getString(R.string.key_pay_failed)
                ToastUtils.show(applicationContext, message)
                val dialog = activity.loadingDialog
                // The dialog is dismissed only if it exists and is still added, so a dialog that
                // was never shown or is already gone is skipped.
                if (dialog != null && dialog.isAdded) {
                    activity.loadingDialog?.dismissAllowingStateLoss()
                }
            }
        }
    }
}
