/*
 * Shows a full-width, top-anchored, undimmed dialog that previews the cutout and offers to apply
 * its background in batch. A linear animator counts from 100 to 0 over 4.4 seconds and drives a
 * progress bar through CountdownUpdateListener. When it ends, CountdownAnimatorListener schedules
 * a delayed DismissRunnable. The apply button hands off to ApplyClickListener, which reads
 * lorroVexActivity, so that field must be set before the click for anything to be applied.
 */
package cutout.dialog

import android.animation.ValueAnimator
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import app.base.ui.BaseDialogFragment
import app.file.ScreenUtils
import app.cutout3.CutoutSession
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.databinding.CutoutBatchApplyDialogBinding
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity

class BatchApplyDialog : BaseDialogFragment<CutoutBatchApplyDialogBinding>(BindingInflater) {

    private var countdownAnimator: ValueAnimator? = null
    var lorroVexActivity: LorroVexActivity? = null

    override fun initView(savedInstanceState: Bundle?) {
        val binding = binding ?: return
        dialog?.window?.apply {
            this.attributes.apply {
                width = ScreenUtils.getScreenWidth()
                windowAnimations = com.melvovan.drararix.lib.base.R.style.Animation_DialogTopSlide
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                dimAmount = 0f
                gravity = Gravity.TOP
                // Clearing FLAG_DIM_BEHIND together with dimAmount 0 keeps the screen behind fully
                // visible.
                flags = flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
            }
        }

        // Counting 100 down to 0 over 4400 ms drops the progress by roughly 23 points per second.
        countdownAnimator = ValueAnimator.ofInt(100, 0).apply {
            duration = 4400L
            interpolator = LinearInterpolator()
            addUpdateListener(CountdownUpdateListener(this@BatchApplyDialog))
            addListener(CountdownAnimatorListener(this@BatchApplyDialog))
            start()
        }

        CutoutSession.getInstance().cutoutInfo?.let {
            binding.lorroVexView.setCutoutData(
                it, BitmapFactory.Options().apply {
                    // An inSampleSize of 2 decodes the preview background at half width and half
                    // height, which is a quarter of the pixels.
                    inSampleSize = 2
                }.let { options ->
                    BitmapFactory.decodeResource(
                        requireContext().resources,
                        R.drawable.cutout_bg, options
                    )
                })
        }

        binding.closeIv.setOnClickListener(ApplyDialogCloseListener(this))

        binding.applyBtn.setOnClickListener(ApplyClickListener(this))
    }

    override fun onDestroyView() {
        // Cancelling stops further progress updates. ValueAnimator.cancel() also fires
        // onAnimationEnd, so a delayed dismissal may still be posted; DismissRunnable then checks
        // isAdded before dismissing.
        countdownAnimator?.cancel()
        countdownAnimator = null
        super.onDestroyView()
    }

    /**
     * Passed to the base class to inflate the view binding.
     */
    object BindingInflater :
        Function3<LayoutInflater, ViewGroup?, Boolean, CutoutBatchApplyDialogBinding> {
        override fun invoke(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            attachToParent: Boolean
        ) = CutoutBatchApplyDialogBinding.inflate(inflater, parent, attachToParent)
    }
}
