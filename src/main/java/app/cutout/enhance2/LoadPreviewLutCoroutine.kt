/*
 * Emits one thumbnail FilterItem per preset, in list order, for a filter picker. The source bitmap
 * is resized once, then each preset's asset is decoded and applied to that small bitmap through
 * layout.bitmapProcessor. The first preset is the unfiltered original, labelled from a string
 * resource.
 */
package app.cutout.enhance2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.melvovan.drararix.lib.base.R
import imageutil.BitmapUtils
import kotlinx.coroutines.flow.FlowCollector
import app.cutout.model.FilterItem
import renderer.GlBitmapRenderer

class LoadPreviewLutCoroutine(
    val bitmap: Bitmap,
    val layout: EnhanceFilterLayout
) : suspend (FlowCollector<FilterItem>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<FilterItem>) {
        // Resized once and shared by every preset, so each filter runs on the same small input
        // instead of the full image.
        val smallBitmap = BitmapUtils.resizeBitmap(400, bitmap)
        val context = layout.activity
        val assetsItems = mutableListOf<FilterItem>().apply {
            add(
                FilterItem(
                    context.getString(R.string.key_original),
                    "",
                    "",
                    1f,
                    null,
                    true
                )
            )
            add(FilterItem("A1", "filter/filter_lut_a01.png"))
            add(FilterItem("A2", "filter/filter_lut_g02.png"))
            add(FilterItem("B1", "filter/filter_lut_a03.png"))
            add(FilterItem("B2", "filter/filter_lut_h03.png"))
            add(FilterItem("C1", "filter/filter_lut_f02.png"))
            add(FilterItem("C2", "filter/filter_lut_f07.png"))
            add(FilterItem("D1", "filter/filter_lut_a08.png"))
            add(FilterItem("D2", "filter/filter_lut_b02.png"))
            add(FilterItem("E1", "filter/filter_lut_a13.png"))
            add(FilterItem("E2", "filter/filter_lut_b08.png"))
        }

        assetsItems.forEach {
            if (it.path.isEmpty()) {
                // An empty path marks the original entry; it is emitted with the small bitmap and
                // isSelected turned to false, although it was built with true.
                p1.emit(it.copy(bitmap = smallBitmap, isSelected = false))
            } else {
                context.assets.open(it.path).use { inputStream ->
                    val bitmap = BitmapFactory.decodeStream(inputStream)
                    val filterBitmap = layout.bitmapProcessor.applyFilter(
                        smallBitmap,
                        GlBitmapRenderer(context, bitmap!!)
                    )
                    // A null result drops that preset, so the collector may receive fewer than
                    // eleven items.
                    if (filterBitmap != null) {
                        p1.emit(it.copy(bitmap = filterBitmap))
                    }
                }
            }
        }
    }
}
