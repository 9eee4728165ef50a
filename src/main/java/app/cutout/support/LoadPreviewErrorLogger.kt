/*
 * Logs a preview-load failure under a fixed tag, with the throwable attached.
 */
package app.cutout.support

import payment.google.LogUtil

class LoadPreviewErrorLogger(private val error: Throwable) {
    fun log() {
        LogUtil.logError("PhotoEnhanceLoadingLayout", StringBuilder("loadPreviewImage error: "), error)
    }
}
