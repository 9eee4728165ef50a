/*
 * Handles a filter result by replacing the filter info in the current image info and redrawing the
 * enhance view with code 4. If there is no current info, nothing happens.
 */
package app.cutout.enhance

import android.graphics.Bitmap
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import com.melvovan.drararix.module.cutout.view.ImageEnhanceView

class FilterApplyHandler(private val activity: PhotoEnhanceActivity) : (Bitmap, FilterInfo) -> Unit {
    override fun invoke(bitmap: Bitmap, info: FilterInfo) {
        val currentInfo = activity.getCurrentInfo() ?: return
        val updatedInfo = currentInfo.copy(fillterInfo = info)
        ImageEnhanceView.showImage(activity.binding.enhanceView, updatedInfo, 4)
    }
}
