/*
 * Builds a frosted, rounded background for a TextView from a snapshot of the window taken earlier.
 * After layout it crops the area the view covers out of the snapshot, shrinks it, blurs it, and
 * puts it beneath the caller's translucent gradient.
 */
package app.bitmap3

import android.app.Activity
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.google.android.renderscript.Toolkit

class BlurBackgroundListener(
    val view: View,
    val bitmap: Bitmap,
    val activity: Activity,
    val background: GradientDrawable
) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val location = IntArray(2)
        val textView = view as TextView
        textView.getLocationOnScreen(location)
        val leftLocation = location[0]
        val topLocation = location[1]
        val width = textView.width
        val height = textView.height
        // Size is 0 before the first layout pass, and createBitmap throws on a zero dimension, so
        // nothing is built until a later callback.
        if (width <= 0 || height <= 0) {
            return // 宽度或高度为0时不执行
        }

        val viewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(viewBitmap)
        val toX = leftLocation + width
        val toY = topLocation + height
        val srcRect = Rect(leftLocation, topLocation, toX, toY)
        val dstRect = Rect(0, 0, width, height)
        // 使用覆盖区域坐标截取，并应用模糊效果
        canvas.drawBitmap(bitmap, srcRect, dstRect, null)
        // Downscaling makes the blur cheaper and wider: a 300x90 view becomes 37x11, and maxOf
        // turns a 5-pixel side into 1 instead of 0.
        val downSized =
            Bitmap.createScaledBitmap(viewBitmap, maxOf(1, viewBitmap.width / 8), maxOf(1, viewBitmap.height / 8), false)
        val blurred = Toolkit.blur(downSized, 5)

        val drawable: RoundedBitmapDrawable =
            RoundedBitmapDrawableFactory.create(activity.resources, blurred)
        drawable.setCornerRadius((10 * Resources.getSystem().displayMetrics.density + 0.5f))
        // The blur is the bottom layer and the caller's gradient tints over it; the rounded
        // drawable stretches the small blurred bitmap back up to the view's bounds.
        textView.background = LayerDrawable(arrayOf<Drawable?>(drawable, background))
    }
}
