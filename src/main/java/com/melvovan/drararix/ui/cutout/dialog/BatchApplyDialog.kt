/*
 * Shows a banner at the top of the screen that asks whether to apply a change to the whole batch,
 * with a bar that counts down and then closes the banner. The window spans the screen width and
 * does not dim what lies behind it. The close and apply buttons report false or true through
 * batchCallback. The animator is canceled in onDestroyView so its updates stop once the view is
 * gone.
 */
package com.melvovan.drararix.ui.cutout.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import com.pelnemex.baselib.base.ui.BaseDialogFragment
import com.pelnemex.baselib.common.manager.TransformManager
import com.melvovan.drararix.R
import com.melvovan.drararix.databinding.DialogBatchApplyBinding
import unnamed.BatchCallback
import unnamed.DimensionUtils

class BatchApplyDialog :
    BaseDialogFragment<DialogBatchApplyBinding>(DialogBatchApplyBinding::inflate) {

    /**
     * When null, button taps close the dialog and report nothing.
     */
    var batchCallback: BatchCallback? = null
    var animator: ValueAnimator? = null

    override fun initViews(savedInstanceState: Bundle?) {
        dialog?.window?.let { window ->
            window.attributes.width = DimensionUtils.getScreenWidth()
            window.attributes.windowAnimations = R.style.Animation_DialogTopSlide
            window.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes.dimAmount = 0f
            window.attributes.gravity = Gravity.TOP
            // Clears the dim flag as well as setting dimAmount to 0, so the screen behind stays
            // fully visible.
            window.attributes.flags = window.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
        }

        // Counts from 100 down to 0 linearly over 4.4s; after 1100ms the bar shows about 75.
        animator = ValueAnimator.ofInt(100, 0).apply {
            duration = 4400L
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                binding.lorroVexView.setProgress(value)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // Allows dismissal even after the host's state has been saved, since the timer
                    // can end at any time.
                    dismissAllowingStateLoss()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            start()
        }

        TransformManager.getInstance().transformer?.let { transformer ->
            binding.lorroVexView.applyTransformers(transformer, false)
        }

        binding.closeImage.setOnClickListener {
            dismiss()
            // Close dismisses first and then reports false; apply reports true before dismissing.
            batchCallback?.invoked(false)
        }

        binding.applyButton.setOnClickListener {
            batchCallback?.invoked(true)
            dismiss()
        }
    }

    override fun onDestroyView() {
        // Stops update callbacks before the binding's views go away; in Android, canceling also
        // calls onAnimationEnd.
        animator?.cancel()
        animator = null
        super.onDestroyView()
    }
}
