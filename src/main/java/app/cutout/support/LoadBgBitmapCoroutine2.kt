/*
 * Captures the current window at one sixth of its size, paints the color7F000000 overlay over it
 * and blurs it, all on the IO dispatcher. It then stores the result as the guide view's background
 * and signals the caller.
 */
package app.cutout.support

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.google.android.renderscript.Toolkit
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.view.AiColorizeGuideView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 异步加载模糊背景
 */
suspend fun AiColorizeGuideView.loadBgBitmap(onLoaded: () -> Unit) {
    backgroundBitmap = withContext(Dispatchers.IO) {
        try {
            val activity = (context as Activity)
            val decorView = activity.window.decorView
            val scale = (1f / 6)

            // Integer division matches the 1/6 canvas scale, so a 1080x2400 decor view gives a
            // 180x400 bitmap. Before layout the width is 0, createBitmap throws, and the catch
            // leaves the background null.
            val dest = Bitmap.createBitmap(
                decorView.width / 6,
                decorView.height / 6,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(dest).apply {
                this.scale(scale, scale)
            }

            decorView.draw(canvas)
            canvas.drawColor(ContextCompat.getColor(context, R.color.color7F000000))

            val result = Toolkit.blur(dest, 5)
            // The unblurred copy is no longer needed once Toolkit.blur has returned its own output
            // bitmap.
            dest.recycle()

            return@withContext result
        } catch (e: Exception) {
            e.printStackTrace()
        }

        null
    }
    // Runs after withContext resumes on the caller's dispatcher, whether the bitmap was built or
    // left null.
    onLoaded.invoke()
}
