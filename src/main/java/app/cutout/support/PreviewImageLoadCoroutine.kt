/*
 * Renders the whole FixImageView onto a white bitmap and crops a square around the touch point
 * into brushPreview. It then invalidates the view so the preview gets drawn.
 */
package app.cutout.support

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.MotionEvent

import com.melvovan.drararix.module.cutout.view.FixImageView
import kotlin.math.floor

suspend fun FixImageView.loadPreviewImage(event: MotionEvent) {
    val previewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
        eraseColor(Color.WHITE)
    }
    draw(Canvas(previewBitmap))
    // The touch position is offset by screenLocation before the crop square is placed.
    val x = event.x - screenLocation[0]
    val y = event.y - screenLocation[1]

    // 计算预览图起点坐标
    val previewExtent = previewSize / previewScale
    // The crop is centred on the touch and clamped to the bitmap, so with an extent of 100 at x
    // 20, previewX starts at −30 and is clamped to 0.
    var previewX = x - previewExtent / 2
    if (previewX < 0) {
        previewX = 0f
    }
    if (previewX > previewBitmap.width - previewExtent) {
        previewX = previewBitmap.width - previewExtent
    }

    var previewY = y - previewExtent / 2
    if (previewY > previewBitmap.height - previewExtent) {
        previewY = previewBitmap.height - previewExtent
    }

    if (previewY < 0) {
        previewY = 0f
    }
    // The start is floored and the extent truncated to whole pixels, so an extent of 80.7 crops 80
    // pixels.
    brushPreview = Bitmap.createBitmap(
        previewBitmap,
        floor(previewX).toInt(),
        floor(previewY).toInt(),
        previewExtent.toInt(),
        previewExtent.toInt()
    )
    invalidate()
}
