/*
 * Builds a new CutSize for the original image on each call. It has zero width and height,
 * proportion 2, an empty size string, and the origin-image name and icon.
 */
package app.cutout.callbacks

import app.functional.Function0
import appcontext.AppContextHolder
import com.melvovan.drararix.lib.base.R
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.data.CutSize

class DefaultCutSizeProvider : Function0<CutSize> {
    override fun invoke(): CutSize {
        val cutSize = CutSize (
            0,
            0,
            2,
            "",
            AppContextHolder.appContext.context.getString(R.string.key_origin_image),
            CutoutR.drawable.cutout_img_origin
        )
        return cutSize
    }
}
