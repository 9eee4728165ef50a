/*
 * Passes each emitted BitmapCache, with its bitmap and cache path together, to the translation
 * view for display.
 */
package app.translation.ui

import app.cutout4.BitmapCache
import com.melvovan.drararix.module.cutout.ui.translation.ImageTranslationActivity

class SetSourceBitmapCollector(private val activity: ImageTranslationActivity) {

    operator fun invoke(bitmapCache: BitmapCache) {
        activity.binding.imageTranslationView.setImageBitmap(bitmapCache)
    }
}
