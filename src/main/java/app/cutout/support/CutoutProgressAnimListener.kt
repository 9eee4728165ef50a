/*
 * Drives the scanning line of CutoutProgressView from a ValueAnimator: each tick moves the line to
 * the animated Y, switches gradient colours and direction near the highlight top and bottom,
 * rebuilds a vertical gradient around the line, and, while a mask bitmap exists, moves the clip
 * rectangle with the line. The flags isVisible, isProcessing and isLoaded live on the view and
 * persist across ticks, so each branch depends on what earlier frames set. The animation stops
 * itself, through cancel and onProcessDone, on reaching the bottom window while processing or the
 * top window after loading.
 */
package app.cutout.support

import android.animation.ValueAnimator
import android.graphics.LinearGradient
import android.graphics.Shader
import com.melvovan.drararix.module.cutout.view.CutoutProgressView

class CutoutProgressAnimListener(
    private val view: CutoutProgressView,
    private val highlightTop: Int,
    private val highlightBottom: Int,
    private val animator: ValueAnimator
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.lineY = animation.animatedValue as Int
        val gradientRect = view.gradientRect
        val clipRect = view.clipRect
        val imageRect = view.imageRect
        // Each bound gets a five-value window from bound-2 to bound+2, e.g. highlightTop 100 gives
        // 98..102, so an integer tick does not have to hit the bound exactly.
        val highLightTopMax = highlightTop + 2
        val highLightTopMin = highLightTopMax - 4
        val highLightBottomMax = highlightBottom + 2
        val highLightBottomMin = highLightBottomMax - 4

        // Near the top the colours reverse and the gradient goes above the line; when the two
        // windows overlap, the bottom check that follows wins.
        if (view.lineY in (highLightTopMin..highLightTopMax)) {
            view.currentColors = view.reverseGradientColors
            view.isVisible = true
        }
        if (view.lineY in (highLightBottomMin..highLightBottomMax)) {
            view.currentColors = view.gradientColors
            view.isVisible = false
        }
        val isVisible = view.isVisible
        // When visible, the band spans lineY-gradientHeight to lineY, trailing above the line;
        // otherwise it spans lineY to lineY+gradientHeight below it.
        if (isVisible) {
            gradientRect.set(
                imageRect.left - view.lineMargin,
                view.lineY.toFloat() - view.gradientHeight,
                imageRect.right + view.lineMargin,
                view.lineY.toFloat()
            )
        } else {
            gradientRect.set(
                imageRect.left - view.lineMargin,
                view.lineY.toFloat(),
                imageRect.right + view.lineMargin,
                view.lineY + view.gradientHeight
            )
        }
        // Rebuilt every tick because the band moves; null positions spread the colours evenly from
        // top to bottom, and CLAMP holds the end colours outside it.
        view.lineShader = LinearGradient(
            gradientRect.left,
            gradientRect.top,
            gradientRect.left,
            gradientRect.bottom,
            view.currentColors,
            null,
            Shader.TileMode.CLAMP
        )
        if (view.maskBitmap != null) {
            // The stop range runs only from highLightBottomMin to highlightBottom, the lower half
            // of the bottom window.
            if (view.isProcessing && view.lineY in (highLightBottomMin..highlightBottom)) {
                animator.cancel()
                view.onProcessDone()
                return
            } else if (!view.isLoaded || view.lineY !in (highlightTop..highLightTopMax)) {
                // Entering the top window starts processing and reveals from the line down to the
                // image bottom.
                if (view.lineY <= highLightTopMax && highLightTopMin <= view.lineY) {
                    view.isProcessing = true
                    clipRect.set(
                        imageRect.left,
                        view.lineY.toFloat(),
                        imageRect.right,
                        imageRect.bottom
                    )
                } else if (view.lineY <= highLightBottomMax && highLightBottomMin <= view.lineY) {
                    view.isLoaded = true
                    clipRect.set(
                        imageRect.left,
                        imageRect.top,
                        imageRect.right,
                        view.lineY.toFloat()
                    )
                } else {
                    // Between the windows the clip keeps following the line; if both flags are
                    // set, the loaded clip is set last and replaces the other.
                    if (view.isProcessing) {
                        clipRect.set(
                            imageRect.left,
                            view.lineY.toFloat(),
                            imageRect.right,
                            imageRect.bottom
                        )
                    }
                    if (view.isLoaded) {
                        clipRect.set(
                            imageRect.left,
                            imageRect.top,
                            imageRect.right,
                            view.lineY.toFloat()
                        )
                    }
                }
            } else {
                animator.cancel()
                view.onProcessDone()
                return
            }
        }
        // Reached only when the animation did not finish this tick, since both stop paths return
        // first.
        view.invalidate()
    }
}
