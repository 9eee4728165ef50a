/*
 * Eases animation progress with a two-piece quadratic curve whose pieces meet at 35% of the time.
 */
package app.cutout.support

import android.view.animation.AccelerateDecelerateInterpolator

class SlowStartInterpolator : AccelerateDecelerateInterpolator() {
    // Accelerates to 40% of the progress during the first 35% of the time, then decelerates to the end.
    override fun getInterpolation(input: Float): Float {
        val slowDownDuration = 0.35f
        val slowDownProgress = 0.4f

        return if (input <= slowDownDuration) {
            // Quadratic ease-in scaled to 0.4: input 0.175 gives 0.5² × 0.4 = 0.1.
            val adjustedTime = input / slowDownDuration
            val accelerateProgress =
                adjustedTime * adjustedTime * slowDownProgress
            accelerateProgress
        } else {
            // Mirror ease-out over the rest: input 0.675 gives 1 − 0.5² = 0.75, then 0.75 × 0.6 +
            // 0.4 = 0.85, and input 1 gives exactly 1.
            val adjustedTime = 1 - (input - slowDownDuration) / (1 - slowDownDuration)
            val decelerateProgress =
                (1 - adjustedTime * adjustedTime) * (1 - slowDownProgress) + slowDownProgress
            decelerateProgress
        }
    }
}
