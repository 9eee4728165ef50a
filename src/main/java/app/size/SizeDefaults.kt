package app.size

import appcontext.AppContextHolder
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R as CutoutR
import com.melvovan.drararix.module.cutout.data.CutSize

/**
 * The size choices a screen starts from.
 */
object SizeDefaults {
    /**
     * The original-size entry (type 2): 0 x 0 until the picture's size is known.
     */
    fun defaultSize(): CutSize {
        return CutSize(
            0,
            0,
            2,
            "",
            AppContextHolder.instance.context.getString(BaseR.string.key_origin_image),
            CutoutR.drawable.cutout_img_origin
        )
    }
}
