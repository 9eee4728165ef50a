package app.cutout.support

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.view.TextColorView

/**
 * The colour wheel that a colour swatch shows for the custom colour entry.
 */
class ColorWheelBitmapProvider(private val view: TextColorView) : () -> Bitmap {
    override fun invoke(): Bitmap {
        return BitmapFactory.decodeResource(view.resources, R.drawable.cutout_color_wheel)
    }
}
