/*
 * Inflates the loading view and blurs the content of rootView behind it. It then adds the view to
 * rootView at wrap-content size, constrained by the four given ids.
 */
package app.cutout.support

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import blur.DefaultBlurAlgorithm
import com.melvovan.drararix.lib.base.databinding.DialogNewLoadingBinding

class LoadingDialogView(context: Context, private val rootView: ViewGroup, topToTop: Int, bottomToBottom: Int, leftToLeft: Int, rightToRight: Int) {
	private val binding = DialogNewLoadingBinding.inflate(
		LayoutInflater.from(context), rootView, false
	)

	init {
		// The blur samples rootView and clears each frame with rootView's background, at radius
		// 16.
		binding.blurView.setupWith(rootView)
			.setFrameClearDrawable(rootView.background)
			.setBlurAlgorithm(DefaultBlurAlgorithm(rootView.context))
			.setBlurRadius(16f)

		// These constraint fields only take effect when rootView is a ConstraintLayout. Each value
		// is a view id or the parent id.
		val layoutParams = ConstraintLayout.LayoutParams(
			ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT
		)
		layoutParams.topToTop = topToTop
		layoutParams.bottomToBottom = bottomToBottom
		layoutParams.leftToLeft = leftToLeft
		layoutParams.rightToRight = rightToRight

		rootView.addView(binding.root, layoutParams)
	}
}
