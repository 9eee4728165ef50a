/*
 * Pairs a string id with the Uri of one image.
 */
package app.ai.model

import android.net.Uri

data class ImageInfo(
    val id: String,
    val imageUri: Uri,
)
