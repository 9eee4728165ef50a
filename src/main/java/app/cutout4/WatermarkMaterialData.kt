/*
 * Watermark option whose fields all have defaults, so zero, null or partial records can be built.
 */
package app.cutout4

import android.net.Uri

data class WatermarkMaterialData(
    val id: Int = 0,
    val mode: Int = 0,
    val iconRes: Int = 0,
    val imageUri: Uri? = null,
    val imagePath: String? = null
)
