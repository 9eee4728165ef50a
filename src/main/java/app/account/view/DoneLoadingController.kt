/*
 * Inflates a loading and done overlay into the given layout and blurs the content behind it.
 * Construction attaches the overlay, configures the blur and shrinks the done view to zero scale.
 * startDoneAnimation then hides the loading view, springs the shadow layout from zero to full
 * size, and after 250 ms posts a DoneAnimationStarter that holds this controller.
 */
package app.account.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import blur.BlurAlgorithm
import com.melvovan.drararix.lib.base.databinding.CutoutLayoutLoadingDoneBinding

class DoneLoadingController(
    context: Context?,
    rootView: ConstraintLayout
) {
    val rootView: ViewGroup = rootView

    val onDone: () -> Unit = {}

    val binding: CutoutLayoutLoadingDoneBinding =
        CutoutLayoutLoadingDoneBinding.inflate(
            LayoutInflater.from(context),
            rootView,
            true
        )

    init {
        // A click listener makes the overlay consume taps, so views beneath it cannot be pressed
        // while it is showing.
        binding.root.setOnClickListener(NoOpClickListener())
        binding.blurView.setupWith(rootView)
            .setFrameClearDrawable(rootView.background)
            .setBlurAlgorithm(BlurAlgorithm(rootView.context))
            .setBlurRadius(16f)
        binding.doneView.apply {
            // Zero scale keeps the done view invisible until something scales it up.
            scaleX = 0f
            scaleY = 0f
        }
    }

    fun startDoneAnimation() {
        binding.loadingView.visibility = View.GONE

        // Both axes share one spring, so X and Y grow and bounce in step.
        val force = SpringForce(1f)
            .setStiffness(SpringForce.STIFFNESS_LOW)
            .setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY)

        SpringAnimation(binding.shadowLayout, DynamicAnimation.SCALE_X, 1f)
            .setSpring(force)
            .setStartValue(0f)
            .start()

        SpringAnimation(binding.shadowLayout, DynamicAnimation.SCALE_Y, 1f)
            .setSpring(force)
            .setStartValue(0f)
            .start()

        // The 250 ms delay lets the shadow's spring get under way before the next stage starts.
        binding.root.postDelayed(
            DoneAnimationStarter(this),
            250L
        )
    }
}
