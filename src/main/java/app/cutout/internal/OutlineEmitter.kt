/*
 * Draws a stroked outline of a bitmap's shape into a padded bitmap and emits it, blurred when a
 * blur radius is set. The outline path and the padded bitmap are cached on the drawer. While they
 * are set, later calls reuse them instead of rebuilding them from the bitmap passed in.
 */
package app.cutout.internal

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import imageutil.BitmapUtils
import com.google.android.renderscript.Toolkit
import com.melvovan.drararix.libnative.NativeLib
import com.melvovan.drararix.module.cutout.data.OutlineInfo
import kotlinx.coroutines.flow.FlowCollector

internal suspend inline fun FlowCollector<Bitmap>.emitOutline(
    layerView: CutoutLayerDrawer,
    bitmap: Bitmap,
    outlineInfo: OutlineInfo
) {
    // The drawer's lazily created matrix serves as scratch space; setScale below overwrites
    // whatever it held.
    val tempMatrix = layerView.unusedLazy.value
    val outlinedBitmap = layerView.textOutlineBitmap ?: BitmapUtils.createPaddedBitmap(
        bitmap.width,
        bitmap.height,
        1024,
        layerView.getOutlinePadding()
    ).also { layerView.textOutlineBitmap = it }

    // The area inside the padding, which the outline is scaled to fill.
    val paddedWidth = outlinedBitmap.width - layerView.getOutlinePadding() * 2
    val paddedHeight = outlinedBitmap.height - layerView.getOutlinePadding() * 2
    val srcPath = layerView.outlinePath
        ?: NativeLib.getBitmapOutlinePathNative(bitmap).also { layerView.outlinePath = it }

    // Maps source pixels into that inner area. For example, a 540-wide padded bitmap with padding
    // 20 and a 250-wide source gives scaleX = (540 - 40) / 250 = 2.0.
    val scaleX = paddedWidth.toFloat() / bitmap.width
    val scaleY = paddedHeight.toFloat() / bitmap.height
    tempMatrix.setScale(scaleX, scaleY)
    tempMatrix.postTranslate(
        layerView.getOutlinePadding().toFloat(),
        layerView.getOutlinePadding().toFloat()
    )

    // Transforms a copy so the cached path stays in source-bitmap coordinates.
    val dstPath = Path(srcPath)
    dstPath.transform(tempMatrix)

    val canvas = Canvas(outlinedBitmap)
    // The cached bitmap still holds the previous outline, so it is cleared first.
    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

    // The drawer's template paint is shared, so these style, width and color changes remain after
    // this call.
    layerView.getTemplatePaint().style = Paint.Style.STROKE
    layerView.getTemplatePaint().strokeWidth = outlineInfo.strokeWidth
    layerView.getTemplatePaint().color = outlineInfo.strokeColor
    canvas.drawPath(dstPath, layerView.getTemplatePaint())

    var resultBitmap = outlinedBitmap
    // Blurs only for a positive radius. The radius is truncated to an int of at least 1.
    if (outlineInfo.blurRadius > 0f) {
        resultBitmap = Toolkit.blur(outlinedBitmap, outlineInfo.blurRadius.toInt().coerceAtLeast(1))
    }

    // Emits either the cached bitmap itself or a new blurred copy of it.
    emit(resultBitmap)
}
