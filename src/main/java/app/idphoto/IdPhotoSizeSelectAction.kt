package app.idphoto

import android.os.Bundle
import androidx.core.os.bundleOf
import account.password.FunctionGuideBottomSheet
import app.analytics.EventTracker
import app.util.ArouterNavigator
import app.vip.VipManager
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity
import editor.IdPhotoSizeDialog

/**
 * A size picked in the ID photo size list: with the subscription's quota it goes on to the picture
 * (the custom entry first asks for its size); without it the VIP page or the function guide opens.
 */
class IdPhotoSizeSelectAction(private val activity: IDPhotoSizeActivity) : (CutSize) -> Unit {
    override fun invoke(size: CutSize) {
        // The size is stored before the quota check, so it stays set even when the VIP
        // page or the guide dialog opens instead.
        activity.cutSize = size
        if (VipManager.instance.hasQuota(0)) {
            // Size type 3 opens the input sheet instead of asking for storage permission.
            if (size.type == 3) {
                val sizeDialog = IdPhotoSizeDialog()
                sizeDialog.show(activity.supportFragmentManager, "")
            } else {
                activity.requestStoragePermission()
            }
        } else {
            // 3809 is used both as the tracking code and as the VIP page source.
            EventTracker.trackNoTrialClick(3809)
            if (activity.isVipFunction) {
                ArouterNavigator.openVipPage(
                    activity,
                    bundleOf("key_vip_source_page" to 3809)
                )
            } else {
                val functionGuideDialog = FunctionGuideBottomSheet()
                functionGuideDialog.arguments = Bundle().apply { putInt("function_type", 5) }
                functionGuideDialog.show(activity.supportFragmentManager, "function_guide")
            }
        }
    }
}
