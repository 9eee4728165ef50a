/*
 * Captures the host activity's window at reduced size, overlays color7F000000, blurs the result
 * and stores it as the guide view's background. run passes BlurBackgroundJob.blur and
 * Dispatchers.IO to e7.d3_2.g, then assigns the result and redraws.
 */
package app.cutout.support

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.google.android.renderscript.Toolkit
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.view.CutoutGuideView

class LoadBgBitmapJob(private val view: CutoutGuideView) {

    suspend fun run() {
        val bitmap = e7.d3_2.g({ BlurBackgroundJob(view).blur() }, kotlinx.coroutines.Dispatchers.IO)
        // A failed blur yields null, and null is still assigned and the view redrawn.
        view.backgroundBitmap = bitmap
        view.invalidate()
    }

    class BlurBackgroundJob(private val view: CutoutGuideView) {

        fun blur(): Bitmap? {
            // Any exception, such as a context that is not an Activity or a decor view with zero
            // width, returns null instead of propagating.
            try {
                val activity = view.context as Activity
                val activityView = activity.window.decorView
                // Integer division truncates, so a 1080 × 2340 decor view gives a 180 × 390
                // bitmap. The canvas scale of 1/6 fits the whole view into it.
                val bitmap = Bitmap.createBitmap(
                    activityView.width / ACTIVITY_SCALE,
                    activityView.height / ACTIVITY_SCALE,
                    Bitmap.Config.ARGB_8888,
                )
                val canvas = Canvas(bitmap)
                val scaleRatio = 1f / ACTIVITY_SCALE.toFloat()
                canvas.scale(scaleRatio, scaleRatio)
                activityView.draw(canvas)
                canvas.drawColor(ContextCompat.getColor(view.context, R.color.color7F000000))
                val resultBitmap = Toolkit.blur(bitmap, BLUR_RADIUS)
                bitmap.recycle()
                return resultBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }

        companion object {
            private const val ACTIVITY_SCALE: Int = 6
            private const val BLUR_RADIUS: Int = 5
        }
    }
}
