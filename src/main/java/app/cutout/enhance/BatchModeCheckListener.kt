/*
 * Maps a checked radio button in the batch screen's mode group to UNIVERSE, TEXT or ANIME and
 * makes it the activity's current mode. It then refreshes the mode description and the process
 * button. Ids other than the three known buttons return early and leave the activity unchanged.
 */
package app.cutout.enhance

import android.widget.RadioGroup
import app.cutout.model.EnhanceMode
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity

class BatchModeCheckListener(private val activity: BatchEnhanceActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val mod = when (checkedId) {
            R.id.universeRb -> {
                EnhanceMode.UNIVERSE
            }

            R.id.textRb -> {
                EnhanceMode.TEXT
            }

            R.id.animeRb -> {
                EnhanceMode.ANIME
            }

            else -> {
                return
            }
        }

        activity.apply {
            currentModel = mod
            // The choice is also kept as the last basic or last advanced mode, decided by the
            // mode's own isBasic flag.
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
