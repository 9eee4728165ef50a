/*
 * Puts a full-size loading layer on a root view as soon as it is constructed, then on the next
 * frame moves its inner loading area over an anchor view through LoadingLayoutPositioner. The
 * layer blurs the root's content behind it and takes clicks itself. startLoading only starts the
 * dots animation, since the layer is already visible. stopLoading fades the layer out over 300 ms
 * and then removes it from the root, so an instance cannot be shown again afterwards.
 */
package app.cutout.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.account.view.NoOpClickListener
import com.melvovan.drararix.module.cutout.databinding.CutoutImageLoadingViewBinding
import eightbitlab.com.blurview.RenderScriptBlur

/**
 * 覆盖在根布局上的模糊加载层
 */
class CutoutImageLoadingOverlay(val rootView: ViewGroup, anchorId: Int, context: Context) {
    val binding = CutoutImageLoadingViewBinding.inflate(LayoutInflater.from(context), rootView, false)
    /**
     * Id that LoadingLayoutPositioner looks up under rootView.
     */
    val anchorId: Int = anchorId

    init {
        // The overlay covers the whole root.
        val lp = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        rootView.addView(binding.root, lp)

        // Posted so the anchor has been laid out before its bounds are read.
        binding.root.post(LoadingLayoutPositioner(this))
        // A click listener makes the layer clickable, so taps stop here and don't reach views
        // beneath.
        binding.root.setOnClickListener(NoOpClickListener())

        val blurParams = binding.blurView.setupWith(rootView)
        blurParams.setFrameClearDrawable(rootView.background)
        blurParams.setBlurAlgorithm(RenderScriptBlur(context))
        blurParams.setBlurRadius(16.0f)
    }

    /** The overlay shows from its creation; this starts its dots. */
    fun startLoading() {
        binding.loadingView.startAnimation()
    }

    fun stopLoading() = fadeOutAndRemove()

    fun fadeOutAndRemove() {
        binding.root.animate().alpha(0.0f).setDuration(300).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // Removal waits for the fade to end, so the layer stays in the hierarchy for the
                // whole 300 ms.
                rootView.removeView(binding.root)
            }
        }).start()
    }
}
