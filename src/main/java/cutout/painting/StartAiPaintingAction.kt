/*
 * Marks the start of AI painting by setting the view model's state to Progress(0).
 */
package cutout.painting

import result.CutoutResult

class StartAiPaintingAction(
    val viewModel: AiPaintingViewModel
) {

    operator fun invoke() {
        viewModel.stateFlow.value =
            CutoutResult.Progress(0)
    }
}
