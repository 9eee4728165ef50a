/*
 * Builds a tinted, blurred background for any View after it is laid out. It copies the area the
 * view covers out of a window snapshot and shrinks it to an eighth. It then paints the given
 * colour over it, blurs it, and frees the intermediate bitmaps. Finally it layers the rounded
 * result under the caller's gradient.
 */
package app.bitmap3

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.graphics.createBitmap
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.graphics.scale
import com.google.android.renderscript.Toolkit

// 自定义 OnGlobalLayoutListener
class ColorBlurBackgroundListener(
    val view: View,
    val bitmap: Bitmap,
    val color: Int,
    val context: Context,
    val background: GradientDrawable,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // 获取 View 的屏幕位置
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val leftLocation = location[0]
        val topLocation = location[1]

        // 获取 View 的宽度和高度
        val width = view.width
        val height = view.height
        // Both sizes are zero before layout, and createBitmap rejects empty sizes, so the work
        // waits for a later pass.
        if (width <= 0 || height <= 0) return

        // 计算 View 的覆盖区域坐标
        val toX = leftLocation + width
        val toY = topLocation + height
        val srcRect = Rect(leftLocation, topLocation, toX, toY)
        val dstRect = Rect(0, 0, width, height)

        // 创建一个与 View 大小相同的位图来存储截取的图像部分
        val viewBitmap = createBitmap(width, height)
        val canvas = Canvas(viewBitmap)
        canvas.drawBitmap(bitmap, srcRect, dstRect, null)

        // 缩小截取的图像，叠加颜色后应用模糊效果
        val blurBitmap =
            viewBitmap.scale(
                (viewBitmap.width / 8).coerceAtLeast(1),
                (viewBitmap.height / 8).coerceAtLeast(1),
                false
            )
        val tintCanvas = Canvas(blurBitmap)
        // drawColor blends with SRC_OVER, so a translucent colour tints the crop while an opaque
        // one hides it completely.
        tintCanvas.drawColor(color) // 设置颜色
        val blurred = Toolkit.blur(blurBitmap, 5)

        // 回收不再使用的 bitmap
        viewBitmap.recycle()
        blurBitmap.recycle()

        val drawable: RoundedBitmapDrawable =
            RoundedBitmapDrawableFactory.create(context.resources, blurred)
        drawable.cornerRadius = 10 * Resources.getSystem().displayMetrics.density + 0.5f
        view.background = LayerDrawable(arrayOf<Drawable?>(drawable, background))
    }
}
