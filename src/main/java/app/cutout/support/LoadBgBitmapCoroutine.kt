/*
 * Produces a tinted, blurred, one-sixth-size snapshot of the host Activity's window on the IO
 * dispatcher. It stores the snapshot as the guide view's bgBitmap and then invokes layout.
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
 * 在 IO 线程截取并模糊所在 Activity 的 decorView，结果写入 view.bgBitmap 后执行 layout；
 * 模糊失败时 bgBitmap 为 null。
 */
class LoadBgBitmapCoroutine(
    val view: AiColorizeGuideView,
    val layout: GuideViewInvoker
) {

    suspend operator fun invoke() {
        val blur = withContext(Dispatchers.IO) {
            BlurDecorViewCoroutine(view).blur()
        }
        // Assigned after withContext returns to the caller's dispatcher, and before layout runs,
        // so layout sees the new bitmap.
        view.bgBitmap = blur
        layout.invoke()
    }

    class BlurDecorViewCoroutine(val layout: AiColorizeGuideView) {
        fun blur(): Bitmap? {
            return try {
                // The view's context must be an Activity; otherwise the cast throws and blur
                // returns null.
                val decorView = (layout.context as Activity).window.decorView
                // A decor view under 6 px in either direction gives a zero size, which
                // createBitmap rejects, so blur also returns null.
                val bitmap = Bitmap.createBitmap(
                    decorView.width / 6,
                    decorView.height / 6,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                canvas.scale(0.16666667f, 0.16666667f)
                decorView.draw(canvas)
                canvas.drawColor(
                    ContextCompat.getColor(
                        layout.context,
                        R.color.color7F000000
                    )
                )
                val blurBitmap = Toolkit.blur(bitmap, 5)
                // Toolkit.blur returns a new bitmap, so the small source can be freed here.
                bitmap.recycle()
                blurBitmap
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
