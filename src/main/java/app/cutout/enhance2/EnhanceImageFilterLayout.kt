/*
 * Runs when a VipInfo arrives on the photo enhance screen: it closes any open membership dialog,
 * updates the mode menu's premium icon and the screen's premium state, and rewrites the premium
 * counter.
 */
package app.cutout.enhance2

import com.melvovan.drararix.module.cutout.ui.enhance.PhotoEnhanceActivity
import app.model2.VipInfo
import app.vip.VipManager
import app.cutout.adapter2.MenuItem2

class PremiumStateListener(
    private val activity: PhotoEnhanceActivity,
) : Function1<VipInfo, Unit> {
    override fun invoke(vipInfo: VipInfo) {
        activity.vipDialog?.dismissDialog()

        val modeItem = activity.modeAdapter.value as MenuItem2
        // The icon shows only when isMainland2(0) is false, the same test that hides the sheet
        // below.
        modeItem.showVipIcon = !VipManager.instance.isMainland2(0)
        modeItem.notifyDataSetChanged()
        activity.refreshPremiumState()

        if (VipManager.instance.isMainland2(0)) {
            // 5: hide the bottom sheet
            activity.bottomSheetBehavior.value.setState(5)
        }

        activity.binding.premiumTv.text =
            VipManager.instance.getTotalDuration2().toString()
    }


}
