package cutout.resize.vm

import app.cutout4.LoadState2

fun ModifyImageSizeViewModel.loadBatchImagesCollector(state: LoadState2) {
    // Each emitted state overwrites the previous one, so observers see only the latest.
    imageInfoFlow.value = state
}
