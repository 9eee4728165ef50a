/*
 * Maps a checked radio button in the batch screen's type group to SUPER_HD, HD or DAMAGE_REPAIR
 * and stores it as the activity's current mode, then refreshes the description and the process
 * button. Unknown ids return before anything changes.
 */
package app.cutout.enhance

import android.widget.RadioGroup
import app.cutout.model.EnhanceMode
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity

class BatchTypeCheckListener(private val activity: BatchEnhanceActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val mod = when (checkedId) {
            R.id.superHdRb -> {
                EnhanceMode.SUPER_HD
            }

            R.id.hdRb -> {
                EnhanceMode.HD
            }

            R.id.damageRepairRb -> {
                EnhanceMode.DAMAGE_REPAIR
            }

            else -> {
                return
            }
        }

        activity.apply {
            currentModel = mod
            // Whether the mode lands in lastBasicModel or lastAdvancedModel depends on isBasic,
            // not on which radio group fired.
            if (currentModel.isBasic) {
                lastBasicModel = mod
            } else {
                lastAdvancedModel = mod
            }
            updateModelDesc()
            updateProcessButton()
        }
    }
}
