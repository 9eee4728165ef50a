/*
 * Takes a filtered bitmap with its FilterInfo and passes both to the CutoutActivity's transform
 * view through applyFilter, with null as the third argument.
 */
package app.cutout.callbacks

import android.graphics.Bitmap
import com.melvovan.common.cutout.data.FilterInfo
import com.melvovan.drararix.module.cutout.databinding.CutoutActivityBinding
import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity

class FilterResultCallback(
    val activity: CutoutActivity
) : Function2<Bitmap, FilterInfo, Unit> {

    override fun invoke(bitmap: Bitmap, newFilterInfo: FilterInfo) {
        val binding: CutoutActivityBinding = activity.binding as CutoutActivityBinding
        binding.transformView.applyFilter(bitmap, newFilterInfo, null)
    }
}
