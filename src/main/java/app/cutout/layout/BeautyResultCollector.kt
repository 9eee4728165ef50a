/*
 * Shows a loaded enhance result in the layout's image view and caches its bitmap when present.
 */
package app.cutout.layout

import app.ai.model.EnhanceImageInfo
import app.bitmap2.CacheInfo

class BeautyResultCollector(private val layout: CutoutBeautyLayout) {
    fun emit(value: EnhanceImageInfo?) {
        // A null value throws here before anything is shown or cached.
        layout.binding.imageEnhanceView.showImageInfo(
            value!!,
            value.enhanceImageType,
            false
        )
        // The loaded image is cached under key -1
        value.enhanceImageBitmap?.let {
            layout.cacheInfoMap[-1] =
                CacheInfo(
                    it, value.enhanceImageKey
                )
        }
    }
}
