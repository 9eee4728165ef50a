package app.cutout.layout

import android.graphics.Bitmap
import com.melvovan.common.cutout.data.FilterInfo

/**
 * Takes the adjusted picture read back from the panel's view: the editor gets it with the values
 * it was adjusted with, then the panel closes.
 */
class FilterCaptureCallback(
    private val layout: CutoutImageFilterLayout,
    private val filterInfo: FilterInfo
) : (Bitmap) -> Unit {
    override fun invoke(bitmap: Bitmap) {
        layout.filterCallback(bitmap, filterInfo)
        layout.dismiss(false)
    }
}
