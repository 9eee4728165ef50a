/*
 * Observer that serves three unrelated hosts, chosen by kind. Kind 0 hides a HomeFragment2 cover
 * image and may select a menu item, kind 1 forwards to a new PurchaseGoodsObserver, and any other
 * kind finishes a PhotoEnhancePreviewActivity.
 */
package home

import androidx.lifecycle.Observer
import app.bootstrap.PurchaseGoodsObserver
import app.providers.setVisibleOnMainThread
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhancePreviewActivity
import login.FinishEvent
import login.QuestionnaireTypeEvent

class MainSwitchObserver(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val host = target as HomeFragment2
                val event = value as QuestionnaireTypeEvent
                setVisibleOnMainThread(host.binding!!.coverImage, false)
                // Type 1 selects menu item 17, while every other type only hides the cover.
                if (event.type == 1) {
                    host.onMenuItemSelected(17, true)
                }
            }

            1 -> PurchaseGoodsObserver(target).onChanged(value)

            else -> {
                val activity = target as PhotoEnhancePreviewActivity
                // The cast only checks that the value is a FinishEvent; its contents are unused.
                value as FinishEvent
                activity.finish()
            }
        }
    }
}
