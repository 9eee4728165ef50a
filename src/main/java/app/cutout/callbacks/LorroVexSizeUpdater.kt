/*
 * Finds the batch item whose uniqueId matches and gives it a CutSize built from the image's width
 * and height. For a 1080x1920 image the label reads "1080x1920px".
 */
package app.cutout.callbacks

import android.util.Size
import appcontext.AppContextHolder
import com.melvovan.drararix.lib.base.R as BaseR
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.cutout.LorroVexActivity

/** Stores the original image size of a batch item as its origin [CutSize]. */
class LorroVexSizeUpdater(
    val activity: LorroVexActivity,
) : (Any?, Any?) -> Any? {

    override fun invoke(size: Any?, uniqueId: Any?): Any? {
        val imageSize = size as Size
        val itemId = uniqueId as String
        val adapter = activity.adapter
        val items = adapter.items
        val targetIndex = items.indexOfFirst { itemId == it.uniqueId }
        // indexOfFirst returns -1 when no item matches, so an unknown id changes nothing. With
        // duplicate ids, only the first match is updated.
        if (targetIndex < 0 || targetIndex >= items.size) return Unit
        val cutSize = CutSize(
            imageSize.width,
            imageSize.height,
            2,
            "${imageSize.width}x${imageSize.height}px",
            AppContextHolder.instance.context.getString(BaseR.string.key_origin_image),
            R.drawable.cutout_img_origin,
        )
        // The active size is replaced only in fit-XY mode, while originalCutSize is always set.
        if (adapter.isFitXY) items[targetIndex].cutSize = cutSize
        items[targetIndex].originalCutSize = cutSize
        return Unit
    }
}
