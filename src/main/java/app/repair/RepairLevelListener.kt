/*
 * Maps the checked radio button to repairStyle 1, 2 or 3 and refreshes the repair button; unknown
 * ids fall back to 1.
 */
package app.repair

import android.widget.RadioGroup
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.repair.NorneRenActivity

class RepairLevelListener(val activity: NorneRenActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val style = when (checkedId) {
            R.id.slightRb -> {
                1
            }

            R.id.mediumRb -> {
                2
            }

            R.id.severeRb -> {
                3
            }

            else -> 1
        }
        // The style must be set before updateRepairButtonState runs, so the refresh sees the new
        // value.
        activity.repairStyle = style
        activity.updateRepairButtonState()
    }
}
