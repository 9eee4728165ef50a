/*
 * Shows a blurred "done" badge as soon as it is constructed: it inflates the layout, blurs the
 * root behind it, adds the badge to the root pinned by the four given constraint targets, and
 * springs it from zero to full size. 250 ms later it posts DoneViewDelayedTask with this instance,
 * which gives that task access to rootView and onDone. No method needs to be called; constructing
 * the object does all the work.
 */
package app.cutout.support

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.melvovan.drararix.lib.base.databinding.LayoutDoneViewBinding
import eightbitlab.com.blurview.RenderScriptBlur

/**
 * 在根布局上弹出“完成”提示视图
 */
class DoneViewAnimator(
    context: Context,
    val rootView: ViewGroup,
    topToTop: Int,
    bottomToBottom: Int,
    leftToLeft: Int,
    rightToRight: Int,
    val onDone: () -> Unit,
) {
    val binding = LayoutDoneViewBinding.inflate(LayoutInflater.from(context), rootView, false)

    init {
        val blurParams = binding.blurView.setupWith(rootView)
        blurParams.setFrameClearDrawable(rootView.background)
        blurParams.setBlurAlgorithm(RenderScriptBlur(rootView.context))
        blurParams.setBlurRadius(16.0f)

        // The view is centred by whichever constraints are passed in.
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        layoutParams.topToTop = topToTop
        layoutParams.bottomToBottom = bottomToBottom
        layoutParams.leftToLeft = leftToLeft
        layoutParams.rightToRight = rightToRight
        rootView.addView(binding.root, layoutParams)

        binding.doneView.scaleX = 0.0f
        binding.doneView.scaleY = 0.0f
        // A damping ratio of 0.5 is below 1, so the scale overshoots 1.0 and settles back, which
        // gives a bounce; stiffness sets its speed.
        val spring = SpringForce(1.0f)
            .setStiffness(200.0f)
            .setDampingRatio(0.5f)
        // Both axes share one spring and start at 0, so width and height grow together.
        SpringAnimation(binding.root, DynamicAnimation.SCALE_X, 1.0f)
            .setSpring(spring)
            .setStartValue(0.0f)
            .start()
        SpringAnimation(binding.root, DynamicAnimation.SCALE_Y, 1.0f)
            .setSpring(spring)
            .setStartValue(0.0f)
            .start()

        binding.root.apply {
            // The delay runs from the badge's addition, not from the end of the spring.
            postDelayed(DoneViewDelayedTask(this@DoneViewAnimator), 250)
        }
    }
}
