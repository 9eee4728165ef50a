/*
 * Supplies a value chosen by kind. Kind 0 turns the AI-enhance arrow drawable into a horizontally
 * mirrored bitmap, or null if the drawable is missing. Kind 1 selects function 5 on the handler
 * and returns Unit. Other kinds give an anti-aliased paint in the shadow layout's background
 * color.
 */
package app.cutout.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Paint
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.actions.MainFunctionHandler
import app.bitmap.PaintFactory
import com.melvovan.drararix.lib.base.view.ShadowLayout
import com.melvovan.drararix.module.cutout.R

class OverlaySupplier(
    private val target: Any,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return AppCompatResources.getDrawable(target as Context, R.drawable.cutout_ic_ai_enhance_arrow)
                ?.toBitmap()
                ?.let { bitmap ->
                    // 水平翻转箭头图标
                    val matrix = Matrix().apply { postScale(-1.0f, 1.0f) }
                    // createBitmap maps the whole source through the matrix and shifts the result
                    // back into positive coordinates. The mirrored copy therefore keeps the
                    // source's width and height, with filtering smoothing the pixels.
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
                }

            1 -> {
                val handler = target as MainFunctionHandler
                handler.selectedFunction = 5
                handler.isFunctionSelected = true
                return Unit
            }
            else -> return PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true).apply { color = (target as ShadowLayout).bgColor }
        }
    }
}
