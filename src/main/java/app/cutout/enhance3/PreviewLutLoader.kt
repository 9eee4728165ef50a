/*
 * Produces one preview per filter from a scaled copy of the source bitmap and emits each as a
 * copied ImageFilterData. An entry with an empty LUT path emits the unfiltered preview with clear
 * set to false. Every other entry decodes its LUT asset, runs it through the panel's shared
 * GlFilterProcessor and emits the result. Emission follows list order, so collectors see the
 * original entry first.
 */
package app.cutout.enhance3

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.bitmap3.BitmapHelper
import app.cutout4.ImageFilterData
import app.filter.BitmapSource
import com.melvovan.drararix.lib.base.R
import kotlinx.coroutines.flow.FlowCollector

/**
 * Preview LUT 处理
 *
 * 1. 缩放原图生成 previewBitmap
 * 2. 遍历所有 LUT filter
 * 3. 应用 LUT
 * 4. emit
 */
suspend fun FlowCollector<ImageFilterData>.loadPreviewLut(
    sourceBitmap: Bitmap,
    panel: EnhanceFilterPanel
) {

    // Every LUT is applied to this one scaled bitmap rather than to the full source.
    val previewBitmap = BitmapHelper.scaleBitmap(
        400,
        sourceBitmap
    )

    val context = panel.activity

    val filters = mutableListOf(

        ImageFilterData(
            context.getString(R.string.key_original),
            "",
            "",
            1f,
            null,
            true
        ),

        ImageFilterData("A1", "filter/filter_lut_a01.png"),
        ImageFilterData("A2", "filter/filter_lut_g02.png"),
        ImageFilterData("B1", "filter/filter_lut_a03.png"),
        ImageFilterData("B2", "filter/filter_lut_h03.png"),
        ImageFilterData("C1", "filter/filter_lut_f02.png"),
        ImageFilterData("C2", "filter/filter_lut_f07.png"),
        ImageFilterData("D1", "filter/filter_lut_a08.png"),
        ImageFilterData("D2", "filter/filter_lut_b02.png"),
        ImageFilterData("E1", "filter/filter_lut_a13.png"),
        ImageFilterData("E2", "filter/filter_lut_b08.png")

    )

    filters.forEach { filter ->

        if (filter.filterLutAssetPath.isNotEmpty()) {

            // use closes the asset stream after the LUT is decoded and applied, even if either
            // step throws.
            context.assets
                .open(filter.filterLutAssetPath)
                .use { inputStream ->

                    val lutBitmap = BitmapFactory.decodeStream(inputStream)

                    val lutBitmapSource = BitmapSource(
                        context,
                        lutBitmap
                    )

                    val filterBitmap = panel.processorLazy.value.applyLut(
                        previewBitmap,
                        lutBitmapSource
                    )

                    // When applyLut returns null the filter is skipped, so fewer items than listed
                    // can reach the collector.
                    if (filterBitmap != null) {

                        emit(
                            filter.copy(
                                previewBitmap = filterBitmap
                            )
                        )

                    }

                }

        } else {

            emit(
                filter.copy(
                    previewBitmap = previewBitmap,
                    clear = false
                )
            )

        }

    }

}
