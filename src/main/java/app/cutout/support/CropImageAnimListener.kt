/*
 * Acts only when a crop animation starts: it turns the overlay on and the grid off, then redraws
 * the view; the other three callbacks do nothing.
 */
package app.cutout.support

import android.animation.Animator
import com.melvovan.drararix.module.cutout.view.CropImageView

class CropImageAnimListener(private val view: CropImageView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.showOverlay = true
        view.showGrid = false
        // Redraw so both flag changes show at once.
        view.invalidate()
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
