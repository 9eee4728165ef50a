/*
 * Runs the same crop, shrink, blur and round pipeline on any View, but floods the shrunk bitmap
 * with the given color before blurring. It frees the intermediate bitmaps afterwards. The source
 * bitmap must be in screen coordinates, and the result, with the given GradientDrawable layered
 * over it, becomes the view's background each time a layout pass calls it.
 */
package imageutil

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.google.android.renderscript.Toolkit

/**
 * 叠加纯色的模糊效果
 */
class ColoredBlurListener(private val view: View, private val bitmap: Bitmap,private val color: Int,private val context: Context,private val background:GradientDrawable) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // 获取 view 的位置
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        val width = view.width
        // createBitmap throws if the view has not been measured yet, so such passes are skipped.
        val height = view.height
        if (width <= 0 || height <= 0) return

        // 1. 截取 Fragment 背景
        val capturedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(capturedBitmap)
        val srcRect = android.graphics.Rect(x, y, x + width, y + height)
        val dstRect = android.graphics.Rect(0, 0, width, height)
        canvas.drawBitmap(bitmap, srcRect, dstRect, null)

        // 2. 缩小尺寸并叠加颜色
        val scaleFactor = 0.125f
        val blurredBitmap = Bitmap.createScaledBitmap(
            capturedBitmap,
            (capturedBitmap.width * scaleFactor).toInt(),
            (capturedBitmap.height * scaleFactor).toInt(),
            false
        )
        val tintCanvas = Canvas(blurredBitmap)
        // drawColor blends source-over, so a translucent color such as the dialog toast's gray
        // darkens the crop, while an opaque one would hide it completely.
        tintCanvas.drawColor(color)
        // 3. 高斯模糊（半径 5）
        val blurRadius = 5
        val blurred = Toolkit.blur(blurredBitmap, blurRadius)
        // Only blurred, the new bitmap returned by Toolkit.blur, is kept for the drawable, so the
        // crop and the shrunk copy can be recycled here.
        capturedBitmap.recycle()
        blurredBitmap.recycle()
        // 4. 添加圆角
        val roundedDrawable = RoundedBitmapDrawableFactory.create(context.resources, blurred)
        val cornerRadius = 10 * Resources.getSystem().displayMetrics.density + 0.5f
        roundedDrawable.setCornerRadius(cornerRadius)

        // 5. 设置分层背景
        val finalDrawable = LayerDrawable(arrayOf(roundedDrawable, background))
        view.background = finalDrawable
    }
}
