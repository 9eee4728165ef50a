/*
 * Acts as a one-argument callback whose behaviour depends on type, and each branch casts target to
 * the class it expects, so a target of another class throws ClassCastException. Type 2 returns the
 * result of AccountCenterActivity.onDingtalkUserInfo, and every other branch returns Unit.
 */
package home

import androidx.lifecycle.lifecycleScope
import app.vip.VipManager
import cutout.save.SaveImageSheet
import com.dratalor.accountui.ui.activity.AccountCenterActivity
import com.melvovan.drararix.module.cutout.ui.swap_face.AIRaldeRaActivity
import account.LoginResult
import kotlinx.coroutines.launch
import app.batch.AiStyleData

class ActionDispatcher(
    private val target: Any?,
    private val type: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val it = target as HomeFragment
                it.getMenuAdapter().apply {
                    // The menu is marked expandable only when VipManager reports no quota for 0,
                    // and then the whole list is redrawn to show the change.
                    expandable = !VipManager.getInstance().hasQuota(0)
                    notifyDataSetChanged()
                }
            }
            1 -> {
                val this_ = target as SaveImageSheet
                this_.needsRefresh = true
                this_.pendingRefresh = true
                this_.updateButtons()
                // The preview load runs as a coroutine tied to the sheet's lifecycle, so it is
                // cancelled if that lifecycle ends first.
                this_.lifecycleScope.launch { this_.loadPreviewImage() }
            }
            2 -> {
                val this_ = target as AccountCenterActivity
                p1 as LoginResult
                return AccountCenterActivity.onDingtalkUserInfo(this_, p1)
            }
            else -> {
                val this_ = target as AIRaldeRaActivity
                p1 as AiStyleData
                this_.templateIndex = p1.templateIndex
                this_.lastTemplateId = p1.templateId
                this_.templateUrl = p1.templateUrl
                this_.trackName = p1.trackName
                this_.loadTemplateImage(p1.templateUrl)
            }
        }
        return Unit
    }
}
