/*
 * Records the process info for its type in the activity's cutout info map, replacing any earlier
 * entry for that type.
 */
package app.cutout.callbacks

import com.melvovan.drararix.module.cutout.ui.cutout.CutoutActivity
import model.ProcessType
import process.ProcessInfo

class SingleCutoutFailureAction(val activity: CutoutActivity) : Function2<ProcessType, ProcessInfo,
        Unit> {
    override fun invoke(type: ProcessType, info: ProcessInfo) {
        activity.cutoutInfoMap[type] = info
    }

}
