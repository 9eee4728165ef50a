/*
 * Covers a ClipTopLinearLayout with a full-size loading view whose blurView blurs that same
 * layout's content. The overlay consumes clicks through a no-op listener, and
 * ViewRemovingAnimatorListener later detaches binding.root from container.
 */
package app.cutout.support

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import blur.BlurAlgorithm
import com.melvovan.drararix.lib.base.view.ClipTopLinearLayout
import com.melvovan.drararix.module.cutout.databinding.CutoutImageLoadingViewBinding
import view.helper.NoOpClickListener

class ImageLoadingOverlay(context: Context, rootView: ClipTopLinearLayout) {
    val container: ViewGroup
    val binding: CutoutImageLoadingViewBinding

    init {
        container = rootView
        binding = CutoutImageLoadingViewBinding.inflate(
            LayoutInflater.from(context),
            rootView,
            false
        )
        rootView.addView(
            binding.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        binding.root.setOnClickListener(NoOpClickListener())
        binding.blurView.apply {
            val decorView = rootView
            val windowBackground = decorView.background
            // The blur uses rootView as its source at radius 16, and rootView's own background is
            // the frame clear drawable, so areas the layout leaves undrawn still show that
            // background.
            setupWith(decorView)
                .setFrameClearDrawable(windowBackground)
                .setBlurAlgorithm(BlurAlgorithm(context))
                .setBlurRadius(16f)
        }
    }
}
