/*
 * Rotates three loading dots through three stored centers, driven by an animator value. The
 * integer part of the value picks which center each dot starts from, and the fraction is the
 * progress toward the next center in the cycle. Each dot is handed its current center, the next
 * center and that fraction through NumberLogUtil.interpolate, and the view is redrawn every frame.
 */
package app.account.view

import android.animation.ValueAnimator
import com.pelnemex.common.oss.helper.NumberLogUtil
import com.melvovan.drararix.lib.base.view.BrabeToShowImageView

class DesignerImageUpdateListener(
    val designerImageView: BrabeToShowImageView
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        val variableFactor = 3

        val startDot = designerImageView.dotCenters
        // With fewer than three centers, for example before the dots are laid out, the indexing
        // below would go out of range, so the frame is skipped.
        if (startDot.size < variableFactor) {
            return
        }

        // Example: value 4.25 gives floorValue 4, currentIndex 1 and smoothValue 0.25, so dot 1 is
        // a quarter of the way from center 1 toward center 2.
        val floorValue = value.toInt()
        val currentIndex = floorValue % variableFactor
        val smoothValue = value - floorValue

        val currentStep = currentIndex % variableFactor
        // The steps wrap around, so currentIndex 2 gives nextStep 0 and nextNextStep 1, and the
        // third dot heads back to the first dot's center.
        val nextStep = (currentIndex + 1) % variableFactor
        val nextNextStep = (currentIndex + 2) % variableFactor

        designerImageView.dot1X = NumberLogUtil.interpolate(
            startDot[currentStep].first,
            startDot[nextStep].first.toFloat(),
            smoothValue,
            startDot[currentStep].first.toFloat()
        )

        designerImageView.dot1Y = NumberLogUtil.interpolate(
            startDot[currentStep].second,
            startDot[nextStep].second.toFloat(),
            smoothValue,
            startDot[currentStep].second.toFloat()
        )

        designerImageView.dot2X = NumberLogUtil.interpolate(
            startDot[nextStep].first,
            startDot[nextNextStep].first.toFloat(),
            smoothValue,
            startDot[nextStep].first.toFloat()
        )

        designerImageView.dot2Y = NumberLogUtil.interpolate(
            startDot[nextStep].second,
            startDot[nextNextStep].second.toFloat(),
            smoothValue,
            startDot[nextStep].second.toFloat()
        )

        designerImageView.dot3X = NumberLogUtil.interpolate(
            startDot[nextNextStep].first,
            startDot[currentStep].first.toFloat(),
            smoothValue,
            startDot[nextNextStep].first.toFloat()
        )

        designerImageView.dot3Y = NumberLogUtil.interpolate(
            startDot[nextNextStep].second,
            startDot[currentStep].second.toFloat(),
            smoothValue,
            startDot[nextNextStep].second.toFloat()
        )
        designerImageView.invalidate()
    }
}
