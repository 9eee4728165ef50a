package retouch2

import app.cutout4.BitmapCache
import kotlinx.coroutines.flow.FlowCollector

class SetLoadingFalseContinuation(val  viewModel: ImageRetouchViewModel):suspend (FlowCollector<BitmapCache>,Throwable?) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<BitmapCache>,
        cause: Throwable?
    ) {
        // The cause is ignored, so loading is cleared whether cause is null or not.
        viewModel.loading = false
    }
}
