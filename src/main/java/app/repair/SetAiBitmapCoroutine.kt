/*
 * Puts the given BitmapCache into the activity's torteTroImageView.
 */
package app.repair

import app.cutout4.BitmapCache
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity

internal fun NorneRenActivity.setAiBitmap(bitmap: BitmapCache) {
    binding.torteTroImageView.setImageBitmap(bitmap)
}
