package app.cutout.enhance2

import account.login.BindEmailFragment
import app.vip.VipManager
import app.cutout.adapter2.EnhanceMenuAdapter
import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity

/**
 * Lambda class shared by two call sites, selected by [kind]:
 *  - kind 0 / PhotoEnhanceActivity: creates the menu adapter with the onMenuClick handler
 *  - other  / BindEmailFragment: clicks the confirm button
 */
class PhotoEnhanceMenuSupplier(private val owner: Any, private val kind: Int) : Function0<Any?> {
    /**
     * owner must be a PhotoEnhanceActivity for kind 0 and a BindEmailFragment for any other kind.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity: PhotoEnhanceActivity = owner as PhotoEnhanceActivity
                val vipManager = VipManager.instance
                // VIP state is read once, when the adapter is created. The lock flag does not
                // change for this adapter later.
                val canUseFeature = vipManager.canUseFeature(0)
                val isVipLocked = !canUseFeature
                // Menu clicks are routed to the activity's onMenuClick.
                val functionClickHandler = PhotoEnhanceActivity.FunctionClickHandler(1, activity, PhotoEnhanceActivity::class.java, "onMenuClick", "onMenuClick(Lcom/melvovan/drararix/module/cutout/data/MenuItem;)V", 0)
                return EnhanceMenuAdapter(isVipLocked, functionClickHandler)
            }
            else -> {
                val fragment: BindEmailFragment = owner as BindEmailFragment
                val viewBinding = fragment.viewBinding
                // performClick runs the confirm button's click listener as a user tap would.
                viewBinding.tvConfirm.performClick()
                return Unit
            }
        }
    }
}
