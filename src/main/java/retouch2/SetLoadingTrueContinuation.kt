/*
 * Sets the view model's loading flag to true when invoked, in the shape of a flow onStart block.
 */
package retouch2

import app.cutout4.BitmapCache
import kotlinx.coroutines.flow.FlowCollector

class SetLoadingTrueContinuation(val  viewModel: ImageRetouchViewModel):suspend (FlowCollector<BitmapCache>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<BitmapCache>) {
        viewModel.loading = true
    }
}
