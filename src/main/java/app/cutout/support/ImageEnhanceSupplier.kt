/*
 * Acts as a no-argument callback that switches on kind to cast target and return a result. It
 * either builds a text paint from an ImageEnhanceView, loads the copy icon as a bitmap, or runs
 * the save-done action on a dialog fragment and returns Unit.
 */
package app.cutout.support

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import app.bitmap.PaintFactory
import app.cutout.layer.LayerRenderer
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView
import app.cutout.enhance.SaveDialogFragment
import app.cutout.enhance.SaveDoneAction

class ImageEnhanceSupplier(val target: Any, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        // Kind decides the type target must have, so a target of the wrong type for its kind makes
        // the cast throw ClassCastException.
        when (kind) {
            0 -> {
                val imageEnhanceView = target as ImageEnhanceView
                val paint = PaintFactory.createPaint(1, true)
                paint.color = imageEnhanceView.textColor
                paint.textSize = imageEnhanceView.textSize
                return paint
            }

            1 -> {
                val drawable =
                    AppCompatResources.getDrawable(
                        (target as LayerRenderer).parentView.context,
                        R.drawable.ic_copy
                    )
                // This is null when the drawable can't be resolved; otherwise the drawable is
                // rendered at its intrinsic size.
                return drawable?.toBitmap()
            }

            else -> {
                SaveDoneAction(target as SaveDialogFragment<*>).invoke()
                return Unit
            }
        }
    }
}
