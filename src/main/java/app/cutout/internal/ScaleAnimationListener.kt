/*
 * On each animation frame, resets the drawer's transform and scales it around its pivot by the
 * animated value. It then refreshes the template, shadow and outline state and redraws the parent
 * view.
 */
package app.cutout.internal

import android.animation.ValueAnimator

internal class ScaleAnimationListener(
    private val layerView: CutoutLayerDrawer
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // Restoring first makes each frame's scale absolute instead of compounding on the previous
        // frame.
        layerView.restoreTransform()
        layerView.transform.postScale(
            value,
            value,
            layerView.pivot.x,
            layerView.pivot.y
        )

        layerView.updateTemplate()
        layerView.updateShadow()
        layerView.updateOutlineMatrix()
        layerView.resetOutlineMatrix()

        layerView.parentView.invalidate()
    }
}
