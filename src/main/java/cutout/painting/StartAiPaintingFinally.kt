package cutout.painting

import result.CutoutResult

class StartAiPaintingFinally(
    val viewModel: AiPaintingViewModel
) {

    operator fun invoke() {
        // Overwrites whatever state came before, including Error, with Idle(null).
        viewModel.stateFlow.value =
            CutoutResult.Idle(null)
    }
}
