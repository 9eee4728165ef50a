/*
 * Writes each collected painting state straight into the view model's state flow, replacing the
 * previous value.
 */
package cutout.painting

import com.melvovan.common.cutout.data.ResultImage
import result.CutoutResult

class StartAiPaintingCollector(
    val viewModel: AiPaintingViewModel
) {

    fun collect(state: CutoutResult<List<ResultImage>?>) {
        viewModel.stateFlow.value = state
    }
}
