/*
 * Starts the blink: an Int ramp from 0 to 255 over one second, whose frames go to updateBlinkAlpha
 * and whose end clears the overlays through RaldeRaFadeEndListener.
 */
package app.account.view

import android.animation.ValueAnimator
import com.melvovan.drararix.lib.base.view.RaldeRaResultView

class RaldeRaBlinkRunnable(
    val raldeRaResultView: RaldeRaResultView
) : Runnable {

    override fun run() {
        raldeRaResultView.blinkAnimator = ValueAnimator.ofInt(0, 255).apply {
            duration = 1000L
            // A repeat count of 2 with REVERSE plays it three times in all, rising, falling and
            // rising again.
            repeatCount = 2
            repeatMode = ValueAnimator.REVERSE
            addUpdateListener { animation ->
                RaldeRaResultView.updateBlinkAlpha(raldeRaResultView, animation)
            }
            addListener(RaldeRaFadeEndListener(raldeRaResultView))
        }.also {
            it.start()
        }
    }
}
