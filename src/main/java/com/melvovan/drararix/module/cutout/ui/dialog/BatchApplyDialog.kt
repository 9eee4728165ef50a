/*
 * Shows an undimmed dialog anchored at the top of the window, with a progress bar that counts down
 * from 100 to 0 over 4.4 seconds. When the countdown ends, continueAction calls onApplyAllClick on
 * the callback and dismisses the dialog. Either button ends the dialog early: the next-image
 * button caches the current cutout first, and the exit button logs an analytics event and calls
 * onExitClick. Every path that ends the dialog cancels the progressAnimator or clears it, as
 * onDestroyView does, so no animator is left running once the dialog is gone.
 */
package com.melvovan.drararix.module.cutout.ui.dialog

import analytics2.AnalyticsLogger
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import callback.BatchApplyCallback
import com.facebook.appevents.codeless.internal.b_2
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.lib.common.ui.BaseDialog
import com.melvovan.drararix.module.cutout.common.helper.LorroVexHelper
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchApplyDialogBinding

class BatchApplyDialog : BaseDialog<CutoutBatchApplyDialogBinding>(CutoutBatchApplyDialogBinding::inflate) {
    private var progressAnimator: ValueAnimator? = null
    private var callback: BatchApplyCallback? = null

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.window?.apply {
            attributes.apply {
                width = b_2.r()
                windowAnimations = R.style.Animation_DialogTopSlide
                height = WindowManager.LayoutParams.WRAP_CONTENT
                dimAmount = 0F
                gravity = Gravity.TOP
                // Clearing FLAG_DIM_BEHIND with the inverted mask, along with dimAmount 0, keeps
                // the content behind the dialog undimmed.
                flags = flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
            }
        }

        // Counts down from 100 to 0, then applies to all automatically
        progressAnimator = ValueAnimator.ofInt(100, 0).apply {
            // The countdown is linear over 4400 ms, so each unit of progress lasts 44 ms, and the
            // bar shows 50 after 2.2 seconds.
            duration = 4400
            interpolator = LinearInterpolator()
            addUpdateListener { updateAnimation ->
                val progress = updateAnimation.animatedValue as Int
                binding.progressView.updateProgress(progress)
            }
            // continueAction is declared below, but property initializers run at construction, so
            // it is already set when initView runs.
            addListener(continueAction)
        }.also {
            it.start()
        }

        // The lorroVexView is filled only when the helper has a cutout status; otherwise it is
        // left as inflated.
        LorroVexHelper.getInstance().cutoutStatus?.let { status ->
            binding.lorroVexView.loadCutoutStatus(status)
        }

        binding.nextImageBtn.setOnClickListener {
            // The current cutout is cached before the callback is told to apply it to all.
            LorroVexHelper.getInstance().cacheCurrentCutout()
            callback?.onApplyAllClick()
            progressAnimator?.cancel()
            progressAnimator = null
            dismissAllowingStateLoss()
        }

        binding.exitBtn.setOnClickListener {
            progressAnimator?.cancel()

            AnalyticsLogger.getInstance().logEvent("click_editSetting_saveOne_exit")
            callback?.onExitClick()
            progressAnimator = null
            dismissAllowingStateLoss()
        }
    }

    private val continueAction = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            callback?.onApplyAllClick()
            // The reference is cleared so that onDestroyView does not cancel an animator that has
            // already finished.
            progressAnimator = null
            dismissAllowingStateLoss()
        }
    }

    /**
     * Cancelling here stops the update listener from writing to binding after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        progressAnimator?.cancel()
        progressAnimator = null
        super.onDestroyView()
    }
}
