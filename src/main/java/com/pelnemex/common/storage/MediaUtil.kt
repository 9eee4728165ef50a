/*
 * Asks the media scanner to index the given files, without a completion callback.
 */
package com.pelnemex.common.storage

import android.content.Context
import android.media.MediaScannerConnection

object MediaUtil {
    fun scanFileAsync(context: Context, paths: Array<String>, notify: Boolean) {
        MediaScannerConnection.scanFile(context, paths, null, null)
    }
}
