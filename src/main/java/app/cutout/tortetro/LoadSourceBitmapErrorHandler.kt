/*
 * Logs a failed cached-bitmap load for TorteTroActivity, passing the throwable to
 * LogUtil.logError.
 */
package app.cutout.tortetro

import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity
import payment.google.LogUtil

fun TorteTroActivity.loadSourceBitmapErrorHandler(error: Throwable) {
    LogUtil.logError("TorteTroActivity", StringBuilder("Load cached bitmap failed: "), error)
}
