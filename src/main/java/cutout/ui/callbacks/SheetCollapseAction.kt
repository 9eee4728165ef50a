/*
 * When VIP info arrives, refreshes the color adapter state from VipManager and ignores the info
 * passed in. The bottom sheet is set to state 5 only when feature 0 is usable.
 */
package cutout.ui.callbacks

import app.model2.VipInfo
import com.melvovan.drararix.module.cutout.ui.id.EditIDPhotoActivity
import app.vip.VipManager

public class SheetCollapseAction(@JvmField val activity: EditIDPhotoActivity) :
    Function1<VipInfo?, Any> {

    override fun invoke(p1: VipInfo?): Any {
        with(activity) {
            binding.idPhotoView.updateColorAdapterState(VipManager.instance)
            if (VipManager.instance.canUseFeature(0)) {
                bottomSheetBehavior.value.setState(5)
            }
        }
        return Unit
    }
}
