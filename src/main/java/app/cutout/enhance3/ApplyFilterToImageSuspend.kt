package app.cutout.enhance3

import android.graphics.BitmapFactory
import kotlinx.coroutines.flow.FlowCollector
import app.filter.BitmapSource

suspend fun ApplyFilterToImageSuspend(
    filterPath: String?, layout: EnhanceFilterPanel, collector: FlowCollector<BitmapSource?>
) {
    val context = layout.activity
    // A null or empty path emits no LUT and never opens assets.
    if (filterPath.isNullOrEmpty()) {
        collector.emit(null)
    } else {
        // A stream that cannot be decoded throws here through the !! operator.
        val bitmap =
            context.assets.open(filterPath).use { BitmapFactory.decodeStream(it) }!!
        collector.emit(BitmapSource(context, bitmap))
    }
}
