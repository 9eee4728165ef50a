/*
 * Shows a full-screen save overlay over a constraint layout: construction adds it with two blurred
 * backgrounds and fades it in, hideLoadingShowDone swaps the loading content for a springing done
 * view, and dismiss fades the overlay out, removes it and calls onDismiss. hideLoadingShowDone
 * ends by calling dismiss on its own.
 */
package app.cutout.support

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutTaltaLixImageSaveBinding
import render.BlurRenderer

@SuppressLint("ClickableViewAccessibility")
class ResultOverlay(rootView: ConstraintLayout, val onDismiss: () -> Unit) {

    val parentLayout: ViewGroup = rootView

    val binding = CutoutLayoutTaltaLixImageSaveBinding
        .inflate(LayoutInflater.from(parentLayout.context), parentLayout, false)

    init {
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Both blur views sample the parent layout they sit in, using its background to clear each
        // frame, with the same radius of 16.
        binding.loadBlurView.setupWith(parentLayout)
            .setFrameClearDrawable(parentLayout.background)
            .setBlurAlgorithm(BlurRenderer(parentLayout.context))
            .setBlurRadius(16f)

        binding.doneBlurView.setupWith(parentLayout)
            .setFrameClearDrawable(parentLayout.background)
            .setBlurAlgorithm(BlurRenderer(parentLayout.context))
            .setBlurRadius(16f)

        binding.doneView.scaleX = 0f
        binding.doneView.scaleY = 0f

        // Added at full size so the overlay covers the parent; it starts transparent and reaches
        // full opacity over 300 ms.
        parentLayout.addView(binding.root, layoutParams)

        binding.root.alpha = 0f
        binding.root.animate().alpha(1f).setDuration(300).start()

        binding.root.setOnTouchListener(ConsumeTouchListener())
    }

    fun hideLoadingShowDone() {
        binding.loadingLayout.animate()
            .setInterpolator(AccelerateDecelerateInterpolator())
            .scaleX(0f)
            .scaleY(0f)
            .alpha(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Set to GONE only after the shrink finishes, so the loading content animates
                    // out before it leaves the layout.
                    binding.loadingLayout.visibility = View.GONE

                    // A damping ratio below 1 lets the done layout overshoot full size and settle
                    // back, and both axes share this force so they stay in step.
                    val springForce =
                        SpringForce(1f)
                            .setStiffness(200f)
                            .setDampingRatio(0.5f)

                    val animationX = SpringAnimation(
                        binding.imageDoneLayout,
                        DynamicAnimation.SCALE_X, 1f
                    ).setSpring(springForce).setStartValue(0f)
                    val animationY = SpringAnimation(
                        binding.imageDoneLayout,
                        DynamicAnimation.SCALE_Y, 1f
                    ).setSpring(springForce).setStartValue(0f)

                    // Only the X animation carries the update listener, so it runs once per frame
                    // rather than twice.
                    animationX.addUpdateListener(AlphaAnimationListener(this@ResultOverlay))
                    animationX.start()
                    animationY.start()

                    // The 250 ms delay counts from the spring start, so the fade-out can begin
                    // before the spring settles; from hideLoadingShowDone to onDismiss takes about
                    // 300 + 250 + 300 = 850 ms.
                    binding.root.postDelayed({
                        dismiss()
                    }, 250)
                }
            })
            .start()
    }

    fun dismiss() {
        binding.root.animate()
            .alpha(0f)
            .setDuration(300)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    parentLayout.removeView(binding.root)
                    onDismiss()
                }
            })
            .start()
    }

}
