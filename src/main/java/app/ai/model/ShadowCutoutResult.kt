/*
 * Bundles a cutout result with its cut size, an optional shadow bitmap and an optional image Uri.
 */
package app.ai.model

import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import cutout2.CutoutResult

data class ShadowCutoutResult(
    val cutoutResult: CutoutResult,
    val shadowBitmap: Bitmap?,
    val cutSize: Size,
    val imageUri: Uri?,
)
