package app.cutout.enhance3

import app.bitmap2.CacheInfo
import app.cutout4.ElleRexData
import kotlinx.coroutines.launch

/**
 * A tap on a beauty option: a result already made for it is shown at once (true, the option is selected); otherwise
 * the beauty task is started on the panel's picture (false, the option is selected when its result arrives).
 */
internal class BeautyItemClickAction(private val layout: EnhanceBeautyLayout) : (ElleRexData) -> Boolean {
    override fun invoke(elleRexData: ElleRexData): Boolean {
        // currentInfo is set before the cache lookup, so both paths below see the new
        // data.
        layout.currentInfo = elleRexData

        // A cached entry is applied at once and the result is true; otherwise a coroutine
        // is launched and the result is false.
        val cache = layout.cacheMap[elleRexData.beautyType] as CacheInfo?
        return if (cache != null) {
            layout.applyCacheInfo(cache)
            true
        } else {
            layout.scope.launch(block = EnhanceBitmapCoroutine(layout, elleRexData))
            false
        }
    }
}
