/*
 * Holds the mutable editing state of one image in a cutout batch: the source Uri, current and
 * previous cut sizes, background choice and saved transform records.
 */
package app.cutout4

import android.graphics.Bitmap
import android.net.Uri
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.data.CutoutLayer

/**
 * The color field defaults to Int.MIN_VALUE, cutoutScale defaults to 0.85 (85f / 100f), and
 * tempState defaults to 1.
 */
data class LorroVexItem(
    val uniqueId: String,
    val imageUri: Uri,
    var position: Int,
    var cutSize: CutSize,
    var preCutSize: CutSize,
    var currentState: Int,
    var resourceId: Int? = null,
    var layer: CutoutLayer? = null,
    var color: Int = Int.MIN_VALUE,
    var bgBitmap: Bitmap? = null,
    var previewInfo: TransformRecord? = null,
    var bgInfo: TransformRecord? = null,
    var originalCutSize: CutSize? = null,
    var tempState: Int = 1,
    var isDeduct: Boolean = false,
    var cutoutScale: Float = 85f / 100f,
    var applyCutoutScale: Boolean = false
)
