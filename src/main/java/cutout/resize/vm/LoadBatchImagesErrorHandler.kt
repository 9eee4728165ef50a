/*
 * Logs batch image loading failures under the ModifyImageSizeViewModel tag, together with the
 * throwable.
 */
package cutout.resize.vm

import payment.google.LogUtil

fun ModifyImageSizeViewModel.loadBatchImagesErrorHandler(e: Throwable) {
    LogUtil.logError("ModifyImageSizeViewModel", StringBuilder("loadBatchImages error: "), e)
}
