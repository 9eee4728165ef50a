/*
 * Ties one batch image's id and position to its Uri and optional resource id.
 */
package app.ai.model

import android.net.Uri

data class TempBatchData(
    val id: String,
    val index: Int,
    val imageUri: Uri,
    val resourceId: String?
)
