/*
 * Callbacks for a page change, a crop-mode change with its transform record and optional size, and
 * an item selection.
 */
package app.cutout.listener

import app.cutout4.LorroVexItem
import app.cutout4.TransformRecord
import com.melvovan.drararix.module.cutout.data.CutSize

interface CropModeListener {
    fun onPageChanged(position: Int)

    fun onCropModeChanged(transformRecord: TransformRecord, size: CutSize?, position: Int)

    fun onItemSelected(item: LorroVexItem, position: Int)
}
