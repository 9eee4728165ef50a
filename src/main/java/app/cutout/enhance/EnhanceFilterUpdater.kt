/*
 * Applies a chosen filter to the image on the photo enhance screen. It copies the current image
 * info with the filter's name and path, then redraws the enhance view through
 * ImageEnhanceView.showImage with code 4. With no current info it returns and nothing changes.
 */
package app.cutout.enhance

import app.cutout.model.FilterItem
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView

class EnhanceFilterUpdater(private val activity: PhotoEnhanceActivity) : (FilterItem) -> Unit {
    override fun invoke(item: FilterItem) {
        val currentBitmapInfo = activity.getCurrentInfo() ?: return
        val name = item.name
        val path = item.path
        val info = if (currentBitmapInfo.enhanceLevel == 1) {
            // An empty path marks the filter as disabled, but its name is still stored in the
            // copy.
            currentBitmapInfo.copy(
                filterEnabled = path.isNotEmpty(),
                filterName = name,
                filterPath = path
            )
        } else {
            currentBitmapInfo.copy(
                filterEnabled = path.isNotEmpty(),
                filterName = name,
                filterPath = path
            )
        }
        ImageEnhanceView.showImage(activity.binding.enhanceView, info, 4)
    }
}
