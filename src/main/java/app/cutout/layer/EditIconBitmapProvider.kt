/*
 * Loads the edit icon through the context of the owner renderer's parent view and returns it as a
 * bitmap, or null when getDrawable finds no drawable.
 */
package app.cutout.layer

import android.content.Context
import android.graphics.Bitmap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.melvovan.drararix.lib.base.R

class EditIconBitmapProvider(
    private val owner: LayerRenderer
) : () -> Bitmap? {
    override fun invoke(): Bitmap? {
        val context: Context = owner.parentView.context
        return AppCompatResources.getDrawable(context, R.drawable.ic_edit)?.toBitmap()
    }
}
