/*
 * Routes each frame of a ValueAnimator to a view picked by arity. In the dot case, every frame
 * moves three dots around a cycle of three stored positions, with each dot gliding toward the next
 * dot's spot. The animated value is the blend factor, and animFrame picks which position each dot
 * starts from.
 */
package app.cutout.support

import android.animation.ValueAnimator
import android.view.View
import com.melvovan.drararix.lib.base.view.RaldeRaResultView
import com.melvovan.drararix.module.cutout.view.BatchEnhanceView

/**
 * Arity 0 animates BatchEnhanceView's three loading dots. Any other arity passes the update to
 * RaldeRaResultView.
 */
class AnimationUpdateListener(private val ref: View, private val arity: Int) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(animation: ValueAnimator) {
    when (arity) {
      // animatedValue is cast to Float, so the animator must produce floats or this throws; t
      // blends each dot from its start point to its end point.
      0 -> with(ref as BatchEnhanceView) { val t = (animation.animatedValue as Float); with(dotPositions) {
        // With fewer than three stored positions the frame is ignored and the dots keep their last
        // coordinates.
        if (size >= 3) {
          // Example: animFrame = 4 moves dot1 from index 1 to 2, dot2 from 2 to 0 and dot3 from 0
          // to 1. At t = 0.5 with x values 10 and 30, dot1X = 10 + 20 * 0.5 = 20.
          val startX1 = this[animFrame % 3].first.toFloat(); val endX1 = this[(animFrame + 1) % 3].first.toFloat(); dot1X = startX1 + (endX1 - startX1) * t
          val startY1 = this[animFrame % 3].second.toFloat(); val endY1 = this[(animFrame + 1) % 3].second.toFloat(); dot1Y = startY1 + (endY1 - startY1) * t
          val startX2 = this[(animFrame + 1) % 3].first.toFloat(); val endX2 = this[(animFrame + 2) % 3].first.toFloat(); dot2X = startX2 + (endX2 - startX2) * t
          val startY2 = this[(animFrame + 1) % 3].second.toFloat(); val endY2 = this[(animFrame + 2) % 3].second.toFloat(); dot2Y = startY2 + (endY2 - startY2) * t
          val startX3 = this[(animFrame + 2) % 3].first.toFloat(); val endX3 = this[animFrame % 3].first.toFloat(); dot3X = startX3 + (endX3 - startX3) * t
          val startY3 = this[(animFrame + 2) % 3].second.toFloat(); val endY3 = this[animFrame % 3].second.toFloat(); dot3Y = startY3 + (endY3 - startY3) * t
          // Requests a redraw so the updated dot coordinates get painted.
          invalidate()
        }
      } }
      else -> com.melvovan.drararix.lib.base.view.RaldeRaResultView.handleAnimationUpdate(ref as RaldeRaResultView, animation)
    }
  }
}
