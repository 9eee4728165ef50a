/*
 * Publishes each collected batch load state by replacing imageInfoFlow's value.
 */
package cutout.resize.vm

import app.cutout4.BatchImageLoadState

fun ModifyImageSizeViewModel.loadBatchImagesCollector(state: BatchImageLoadState) {
    imageInfoFlow.value = state
}
