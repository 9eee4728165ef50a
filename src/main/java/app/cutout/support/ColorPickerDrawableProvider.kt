package app.cutout.support

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.melvovan.drararix.module.cutout.R

/**
 * The picker icon that a colour swatch shows for the picked-colour entry; null when it cannot load.
 */
class ColorPickerDrawableProvider(private val context: Context) : () -> Drawable? {
    override fun invoke(): Drawable? {
        return AppCompatResources.getDrawable(context, R.drawable.cutout_ic_color_picker)
    }
}
