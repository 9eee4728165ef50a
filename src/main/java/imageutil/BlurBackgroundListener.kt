/*
 * Builds a frosted background for a TextView from a bitmap already captured in screen coordinates.
 * On a global layout pass it crops the bitmap at the view's on-screen position, shrinks the crop
 * to one eighth and blurs it with Toolkit.blur. It then rounds the corners and sets the result,
 * with the given GradientDrawable layered on top, as the view's background.
 */
package imageutil

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.content.res.Resources
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.google.android.renderscript.Toolkit

/**
 * 复杂背景上的模糊效果
 */
class BlurBackgroundListener(private val view: View, private val bitmap: Bitmap,private val activity: Activity,private val background:GradientDrawable) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // 获取 textView 的位置
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val x = location[0]
        val y = location[1]
        // Throws ClassCastException if the observed view is not a TextView.
        val textView = view as TextView
        val width = textView.width
        val height = textView.height
        if (width <= 0 || height <= 0) return

        // 1. 截取 Activity 背景
        val capturedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(capturedBitmap)
        val srcRect = android.graphics.Rect(x, y, x + width, y + height)
        val dstRect = android.graphics.Rect(0, 0, width, height)
        canvas.drawBitmap(bitmap, srcRect, dstRect, null)

        // 2. 缩小尺寸
        val scaleFactor = 0.125f
        // Shrinking by 0.125 before blurring cuts the work and widens the blur once the drawable
        // stretches back over the view; a 400x96 view becomes 50x12.
        val blurredBitmap = Bitmap.createScaledBitmap(
            capturedBitmap,
            (capturedBitmap.width * scaleFactor).toInt(),
            (capturedBitmap.height * scaleFactor).toInt(),
            false
        )

        // 3. 高斯模糊（强度 5）
        val blurIntensity = 5
        val blurred = Toolkit.blur(blurredBitmap, blurIntensity)

        // 4. 添加圆角
        val roundedDrawable = RoundedBitmapDrawableFactory.create(activity.resources, blurred)
        val cornerRadius = 10 * Resources.getSystem().displayMetrics.density + 0.5f
        roundedDrawable.setCornerRadius(cornerRadius)

        // 5. 设置分层背景
        val finalDrawable = LayerDrawable(arrayOf(roundedDrawable, background))
        textView.background = finalDrawable

    }
}
