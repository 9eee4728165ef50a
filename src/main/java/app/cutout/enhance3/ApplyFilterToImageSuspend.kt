package app.cutout.enhance3

import android.graphics.BitmapFactory
import kotlinx.coroutines.flow.FlowCollector
import qd.BitmapSource
import qd.EnhanceImageResult

suspend fun ApplyFilterToImageSuspend(
    filterPath: String?, layout: EnhanceImageFilterLayout, collector: FlowCollector<Any>
) {
    val context = layout.activity
    // A null or empty path emits a result without a bitmap and never opens assets.
    if (filterPath.isNullOrEmpty()) {
        collector.emit(EnhanceImageResult(context, null, false, 14))
    } else {
        // A stream that cannot be decoded throws here through the !! operator.
        val bitmap =
            BitmapFactory.decodeStream(context.assets.open(filterPath))!!
        collector.emit(BitmapSource(context, bitmap))
    }
}
