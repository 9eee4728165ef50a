/*
 * Packs three unrelated callbacks into one function object, and the action is picked by kind. Kind
 * 0 forwards a HomeTemplateData click to a NewHomeFragment. Kind 1 stores an AiRetouchItem as the
 * layout's current image. Any other kind passes a BaseUserInfo to the account center's password
 * callback.
 */
package app.studio

import user.model.BaseUserInfo
import app.cutout.layout.CutoutImageRetouchLayout
import app.cutout4.AiRetouchItem
import app.main.export.HomeTemplateData
import com.dratalor.accountui.ui.activity.AccountCenterActivity

class MultiFunctionCallback(
    private val context: Any,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // The casts of context and value are not checked against kind, so a mismatched pair throws
        // ClassCastException.
        return when (kind) {
            0 -> {
                val owner = context as NewHomeFragment
                owner.handleCategoryClick(value as HomeTemplateData, null)
                kotlin.Unit
            }
            1 -> {
                val owner = context as CutoutImageRetouchLayout
                owner.currentImageInfo = value as AiRetouchItem
                kotlin.Unit
            }
            else -> {
                val activity = context as AccountCenterActivity
                // This branch yields whatever setPasswordClickCallback returns, while the other
                // branches yield Unit.
                AccountCenterActivity.setPasswordClickCallback(activity, value as BaseUserInfo)
            }
        }
    }
}
