package app.factory

import android.graphics.Paint
import app.bitmap.PaintFactory
import com.melvovan.drararix.module.cutout.view.EditIDPhotoView

// kind 0 inflates the binding of a BaseCustomLayout; any other kind builds the text paint of an EditIDPhotoView
class ComponentProvider(
    val source: Any,
    val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> LayoutBindingSupplier(source as BaseCustomLayout<*>).invoke()
            else -> {
                // Any kind other than 0 must come with an EditIDPhotoView, or this cast throws.
                val view = source as EditIDPhotoView
                val paint = PaintFactory.createPaint(Paint.ANTI_ALIAS_FLAG, true)
                paint.textSize = view.sizeTextSize
                paint.strokeWidth = 1f
                paint
            }
        }
    }
}
