/*
 * Holds a crop option's label, icon resource and crop mode.
 */
package app.cutout

import app.cutout.support.CropMode

data class CropItem(val name: String, val icon: Int, val cropMode: CropMode)
