/*
 * Applies a filter choice to the enhance screen's current image. When the choice names a LUT
 * asset, the bitmap is decoded against that asset through a GL LUT pass. A copy of the image info,
 * with the filter fields set, is then given to the enhance view.
 */
package app.cutout.enhance2

import android.graphics.BitmapFactory
import app.cutout.enhance3.GlFilterProcessor
import app.cutout4.ImageFilterData
import app.filter.BitmapSource
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

/**
 * Takes the filter panel's chosen LUT: the screen's picture through that LUT becomes the screen's
 * next step.
 */
class PhotoEnhanceResultUpdater(private val activity: PhotoEnhanceActivity) : Function1<ImageFilterData, Unit> {

    override fun invoke(enhanceResultData: ImageFilterData) {

        // Returns without change when the screen has no current image info.
        val imageInfo = activity.getEnhanceImageInfo() ?: return
        // An empty asset path means no LUT, so filterState becomes 0 and no asset is opened. A
        // null bitmap stays null.
        val usedLut = enhanceResultData.filterLutAssetPath.isNotEmpty()
        // The Original entry keeps the picture as it is.
        val filteredBitmap = imageInfo.enhanceImageBitmap?.takeIf { usedLut }?.let { bitmap ->
            activity.assets.open(enhanceResultData.filterLutAssetPath).use {
                // use closes the asset stream once the LUT bitmap is decoded and applied.
                GlFilterProcessor().applyLut(bitmap, BitmapSource(activity, BitmapFactory.decodeStream(it)))
            }
        } ?: imageInfo.enhanceImageBitmap
        // Both branches build the same copy, so enhanceImageType does not change the result.
        val newImageInfo = when (imageInfo.enhanceImageType) {
            1 -> {
                imageInfo.copy(
                    enhanceImageBitmap = filteredBitmap,
                    filterState = if (usedLut) 1 else 0,
                    filterName = enhanceResultData.filterName,
                    filterAsset = enhanceResultData.filterLutAssetPath
                )
            }

            else -> {
                imageInfo.copy(
                    enhanceImageBitmap = filteredBitmap,
                    filterState = if (usedLut) 1 else 0,
                    filterName = enhanceResultData.filterName,
                    filterAsset = enhanceResultData.filterLutAssetPath
                )
            }
        }

        activity.binding.enhanceView.setImageInfo(newImageInfo)
    }

}
