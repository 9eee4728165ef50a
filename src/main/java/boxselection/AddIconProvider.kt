/*
 * Loads the add-handle drawable through the context of the helper's view and converts it to a
 * bitmap, returning null when the drawable cannot be resolved.
 */
package boxselection

import android.graphics.Bitmap
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.melvovan.drararix.lib.base.R

class AddIconProvider(
    private val parent: BoxTransformHelper
) : Function0<Bitmap?> {
    override fun invoke(): Bitmap? {
        return AppCompatResources.getDrawable(
            parent.view.context,
            R.drawable.ic_add
        )?.toBitmap()
    }
}
