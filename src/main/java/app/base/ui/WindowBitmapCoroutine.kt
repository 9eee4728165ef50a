/*
 * Draws the window's decor view onto the given bitmap over a white base, tints it with maskColor
 * and passes it to the blur callback, which may recycle it.
 */
package app.base.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.Window

internal fun drawWindowToBitmap(
    window: Window,
    bitmap: Bitmap,
    maskColor: Int,
    drawnCallback: BlurWindowBackground
) {
    // 获取根视图
    val rootView = window.decorView

    // 创建一个Canvas绘制到Bitmap
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    rootView.draw(canvas)

    // 添加蒙层颜色
    canvas.drawColor(maskColor)

    // 回调绘制结果
    drawnCallback(bitmap)
}
