/*
 * Applies a filtered bitmap and its filter info to the cutout screen's transform view.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class FilterApplyCallback(
    private val activity: CutoutActivity
) : (Bitmap, FilterInfo) -> Unit {

    override fun invoke(result: Bitmap, filterInfo: FilterInfo) {
        val binding = activity.binding
        // Null goes in as the third argument, so only the bitmap and filter info reach the view.
        binding.transformView.applyFilter(result, filterInfo, null)
    }
}
