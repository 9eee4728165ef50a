/*
 * Handles a tap on a cut size in IDPhotoSizeActivity. It records the size on the activity, then
 * routes by feature access. Without access, it logs the click and sends the user to the VIP page
 * or to a function guide sheet, depending on isVipFunction. With access, a size of type 3 opens
 * IdPhotoSizeDialog, and any other size goes on to requestStoragePermission.
 */
package cutout.ui.callbacks

import analytics2.AnalyticsLogger
import android.os.Bundle
import androidx.core.os.bundleOf
import com.melvovan.drararix.module.cutout.data.CutSize
import com.melvovan.drararix.module.cutout.ui.id.IDPhotoSizeActivity
import account.password.FunctionGuideBottomSheet
import editor.IdPhotoSizeDialog
import app.core.NavigationUtils
import app.vip.VipManager

public class CutSizeSelector(@JvmField val activity: IDPhotoSizeActivity) : Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        val selectedSize = p1 as CutSize?
        with(activity) {
            // The size is stored before the access check, so a blocked tap still leaves this size
            // selected. A null argument throws here.
            this.selectedSize = selectedSize!!
            if (!VipManager.instance.canUseFeature(0)) {
                AnalyticsLogger.instance.logNoTrialClick(3809)
                if (isVipFunction) {
                    NavigationUtils.openVipActivity(
                        this, bundleOf(
                            Pair(
                                "key_vip_source_page",
                                3809
                            )
                        )
                    )
                } else {
                    val sheet = FunctionGuideBottomSheet()
                    sheet.arguments = Bundle().apply {
                        putInt("function_type", 5)
                    }
                    sheet.show(supportFragmentManager, "function_guide")
                }
            } else if (selectedSize.type == 3) {
                val sheet = IdPhotoSizeDialog()
                sheet.show(supportFragmentManager, "")
            } else {
                requestStoragePermission()
            }
        }
        return Unit
    }
}
