package app.cutout.layout

import app.cutout4.ElleRexData
import kotlinx.coroutines.launch

/**
 * A tap on a beauty option of the editor's beauty panel: a result made for it before shows at once (true, the option
 * is selected); otherwise the beauty task runs on the panel's picture (false, the option is selected when its result
 * arrives).
 */
class ObserveStateLambda(private val layout: CutoutBeautyLayout) : (ElleRexData) -> Boolean {
    override fun invoke(data: ElleRexData): Boolean {
        layout.selectedItem = data
        val cacheInfo = layout.cacheInfoMap[data.beautyType]
        if (cacheInfo != null) {
            layout.applyCacheInfo(cacheInfo)
            return true
        }
        layout.scope.launch { BeautyBitmapApplier(layout, data).apply() }
        return false
    }
}
