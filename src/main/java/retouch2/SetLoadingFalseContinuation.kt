package retouch2

import app.cutout4.BitmapCache
import kotlinx.coroutines.flow.FlowCollector

class SetLoadingFalseContinuation(val  viewModel: ImageRetouchViewModel):suspend (FlowCollector<BitmapCache>,Throwable?) -> Unit {
    override suspend fun invoke(
        p1: FlowCollector<BitmapCache>,
        p2: Throwable?
    ) {
        // The cause is ignored, so loading is cleared whether p2 is null or not.
        viewModel.loading = false
    }
}
