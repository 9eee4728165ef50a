/*
 * One crop choice: its label, drawable resource id and the CropMode it applies.
 */
package cutout.ui

import app.cutout.support.CropMode

data class CropItem(
    val name: String,
    val icon: Int,
    val cropMode: CropMode
)
