/*
 * Inflates a blurred done badge into rootView, pins it with the four constraint anchors and
 * springs it in from zero scale, and all of this happens in the constructor, so creating the
 * object is enough. The blur view samples rootView, uses its background to clear each frame and
 * blurs through a BlurRenderer at radius 16. Two spring animations share one SpringForce and grow
 * the root view from 0 to 1 on X and Y. A DoneViewDismisser built from this presenter is then
 * posted on the root to run 250 ms later.
 */
package app.cutout.support

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import blur.BlurRenderer
import com.melvovan.drararix.lib.base.databinding.LayoutDoneViewBinding

class DoneViewPresenter(
    context: Context,
    val rootView: ViewGroup,
    topToTop: Int,
    bottomToBottom: Int,
    leftToLeft: Int,
    rightToRight: Int,
    val onDone: () -> Unit
) {

    /**
     * Inflated without attaching so the init block can add it with its own constraint layout
     * params.
     */
    val binding: LayoutDoneViewBinding = LayoutDoneViewBinding.inflate(LayoutInflater.from(context), rootView, false)

    init {
        val bitmap = binding.blurView

        val options = bitmap.setupWith(rootView)

        options.setFrameClearDrawable(rootView.getBackground())

        options.setBlurAlgorithm(BlurRenderer(rootView.getContext()))

        options.setBlurRadius(16.0f)

        // -2 is WRAP_CONTENT for both width and height, so the badge takes its own measured size.
        val layoutParams = ConstraintLayout.LayoutParams(-2, -2)

        layoutParams.topToTop = topToTop

        layoutParams.bottomToBottom = bottomToBottom

        layoutParams.leftToLeft = leftToLeft

        layoutParams.rightToRight = rightToRight

        rootView.addView(binding.getRoot(), layoutParams)

        binding.doneView.setScaleX(0.0f)

        binding.doneView.setScaleY(0.0f)

        // A damping ratio of 0.5 is below 1, so the scale overshoots 1 and swings back before
        // settling, and a stiffness of 200 keeps that motion slow enough to see.
        val damping = SpringForce(1.0f).setStiffness(200.0f).setDampingRatio(0.5f)

        val root = binding.getRoot()

        val DEFAULT_STATE = DynamicAnimation.SCALE_X

        // The start value is forced to 0, so the spring grows the view from nothing whatever scale
        // the root had before.
        val animation = SpringAnimation(root, DEFAULT_STATE, 1.0f).setSpring(damping)
            .setStartValue(0.0f)

        val root2 = binding.getRoot()

        val SCALE_Y = DynamicAnimation.SCALE_Y

        val animation2 = SpringAnimation(root2, SCALE_Y, 1.0f).setSpring(damping)
            .setStartValue(0.0f)
        // Both springs start in the same frame, so X and Y scale stay in step.
        animation.start()

        animation2.start()

        // The springs may still be settling when this runs, because 250 ms is shorter than their
        // swing.
        binding.getRoot().postDelayed(DoneViewDismisser(this), 250L)
    }
}
