/*
 * Displays the given BitmapCache in the activity's torteTroImageView through its setImageBitmap.
 */
package app.cutout.tortetro

import app.cutout4.BitmapCache
import com.melvovan.drararix.module.cutout.ui.edit.TorteTroActivity

fun TorteTroActivity.setTorteTroBitmap(bitmapCache: BitmapCache) {
    binding.torteTroImageView.setImageBitmap(bitmapCache)
}
