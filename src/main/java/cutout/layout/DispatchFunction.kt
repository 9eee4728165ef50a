/*
 * Adapts two unrelated callbacks to one Function1 by an integer kind. Kind 0 treats the argument
 * as an EnhanceItem picked in a CutoutBeautyLayout. Any other kind passes a Boolean to
 * AccountRegisterActivity.onCaptchaBindSuccess, with the target cast to that activity.
 */
package cutout.layout

import app.cutout.model.EnhanceItem
import app.util.CoroutineHelper
import com.dratalor.accountui.ui.activity.AccountRegisterActivity
import com.melvovan.drararix.module.cutout.databinding.CutoutLayoutEnhanceBeautyBinding

class DispatchFunction(
    private val kind: Int,
    private val target: Any,
) : Function1<Any?, Any?> {

    override fun invoke(p: Any?): Any? {
        when (kind) {
            // Selection of a beauty item: use the cached result or render a new one.
            0 -> {
                val beauty = target as CutoutBeautyLayout
                val item = p as EnhanceItem
                beauty.selectedItem = item
                val cacheInfo = beauty.cacheMap[item.id]
                // true means the cached info was applied at once; false means the bitmap comes
                // later through the listener.
                return if (cacheInfo != null) {
                    beauty.applyCacheInfo(cacheInfo)
                    true
                } else {
                    CoroutineHelper.launch(beauty.scope) {
                        val view = (beauty.binding as CutoutLayoutEnhanceBeautyBinding).imageEnhanceView
                        // A null export calls no listener.
                        view.exportBitmap(false)?.let { b ->
                            beauty.listener.invoke(b, item.width, item.height)
                        }
                    }
                    false
                }
            }
            else -> return AccountRegisterActivity.onCaptchaBindSuccess(
                target as AccountRegisterActivity,
                p as Boolean,
            )
        }
    }
}
