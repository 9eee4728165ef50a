/*
 * Building this attaches a loading view to rootView at once, as a wrap-content child held by the
 * four given constraint targets. Its blur view blurs what rootView draws at radius 16, painting
 * rootView's background first.
 */
package app.cutout.support

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvovan.drararix.lib.base.databinding.DialogNewLoadingBinding
import eightbitlab.com.blurview.RenderScriptBlur

class LoadingOverlay(
    context: Context,
    @JvmField val rootView: ViewGroup,
    topToTop: Int,
    bottomToBottom: Int,
    leftToLeft: Int,
    rightToRight: Int,
) {

    @JvmField
    val binding = DialogNewLoadingBinding.inflate(LayoutInflater.from(context), rootView, false)

    init {
        binding.blurView.setupWith(rootView)
            .setFrameClearDrawable(rootView.background)
            .setBlurAlgorithm(RenderScriptBlur(rootView.context))
            .setBlurRadius(16f)

        // These constraint fields take effect only when rootView is a ConstraintLayout.
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT

        ).apply {
            this.topToTop = topToTop
            this.bottomToBottom = bottomToBottom
            this.leftToLeft = leftToLeft
            this.rightToRight = rightToRight
        }

        rootView.addView(binding.root, layoutParams)
    }
}
