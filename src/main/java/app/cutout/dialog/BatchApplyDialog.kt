/*
 * Shows an undimmed dialog pinned to the top that previews the stored batch item over a bundled
 * background. A countdown bar runs from 100 to 0 over 4.4 seconds, driven by the countdown
 * listeners. When the countdown ends, a task is posted 600 ms later. The apply button hands off to
 * ApplyClickListener, which reads batchActivity, so an unset activity makes apply only dismiss.
 */
package app.cutout.dialog

import android.animation.ValueAnimator
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import app.base.BaseBindingDialog
import app.dialog3.CloseClickListener
import app.file.ScreenUtils
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchApplyDialogBinding
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity
import cutout.repository.AppStateHolder

class BatchApplyDialog : BaseBindingDialog<CutoutBatchApplyDialogBinding>(CutoutBatchApplyDialogBinding::inflate) {
    /**
     * Kept so onDestroyView can cancel the animation.
     */
    var countdownAnimator: ValueAnimator? = null
    var batchActivity: LorroVexActivity? = null

    override fun setupViews(bundle: Bundle?) {
        dialog?.let { dlg ->
            dlg.window?.let { window ->
                window.attributes.width = ScreenUtils.getDialogWidth()
                window.attributes.windowAnimations = BaseR.style.Animation_DialogTopSlide
                window.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes.dimAmount = 0f
                window.attributes.gravity = Gravity.TOP
                // FLAG_DIM_BEHIND is cleared as well as setting dimAmount to 0, so nothing behind
                // the dialog is dimmed.
                window.attributes.flags =
                    window.attributes.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
            }
        }

        // The animation is linear, so at 2200 ms the value is 50 and it reaches 0 at 4400 ms.
        countdownAnimator = ValueAnimator.ofInt(100, 0).apply {
            duration = 4400L
            interpolator = LinearInterpolator()
            addUpdateListener(CountdownUpdateListener(this@BatchApplyDialog))
            addListener(CountdownAnimatorListener(this@BatchApplyDialog))
            start()
        }

        // When the store holds no batch item, the preview view gets no data.
        AppStateHolder.store.get().batchItem?.let { batchItem ->
            val resources = requireContext().resources
            val options = BitmapFactory.Options().apply {
                // A sample size of 2 decodes at half width and half height, a quarter of the
                // pixels.
                inSampleSize = 2
            }
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.cutout_bg, options)
            binding.lorroVexView.setData(batchItem, bitmap)
        }

        binding.closeIv.setOnClickListener(CloseClickListener(this, 1))
        binding.applyBtn.setOnClickListener(ApplyClickListener(this))
    }

    override fun onDestroyView() {
        // Cancelling before super stops update callbacks that write into binding views being torn
        // down.
        countdownAnimator?.cancel()
        countdownAnimator = null
        super.onDestroyView()
    }
}
