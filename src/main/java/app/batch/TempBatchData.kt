/*
 * Immutable record of one batch image; key and uri are read-only aliases of id and imageUri.
 */
package app.batch

import android.net.Uri

data class TempBatchData(
    val id: String,
    val index: Int,
    val imageUri: Uri,
    val resourceId: String?,
) {
    val key get() = id
    val uri get() = imageUri
}
