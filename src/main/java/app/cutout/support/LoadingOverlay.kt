package app.cutout.support

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.melvovan.drararix.lib.base.databinding.DialogNewLoadingBinding

class LoadingOverlay(
    context: Context,
    val rootView: ViewGroup,
    topToTop: Int,
    bottomToBottom: Int,
    leftToLeft: Int,
    rightToRight: Int,
) {

    /**
     * Not attached here, because the view is added below with the constraint params.
     */
    val binding = DialogNewLoadingBinding.inflate(LayoutInflater.from(context), rootView, false)

    init {
        binding.blurView.b(rootView).apply {
            m = rootView.background
            b = ue.a_2(rootView.context)
            a = 16f
        }

        // These params apply only when rootView is a ConstraintLayout. The four ids pin the
        // overlay to those anchors.
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT

        ).apply {
            this.topToTop = topToTop
            this.bottomToBottom = bottomToBottom
            this.leftToLeft = leftToLeft
            this.rightToRight = rightToRight
        }

        // The overlay is added when constructed, so each instance adds one more child.
        rootView.addView(binding.root, layoutParams)
    }
}
