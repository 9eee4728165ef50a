/*
 * Maps the checked radio button in the HD group to an ImageType and records it as the current
 * model. Its basic flag decides whether it becomes the basic or the advanced model, and then the
 * description and process button are refreshed.
 */
package app.cutout.enhance2

import android.widget.RadioGroup
import app.cutout4.ImageType
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity

internal class BatchHdCheckListener(private val activity: BatchEnhanceActivity) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // An unknown id returns early and leaves all model state unchanged.
        val newModel = when (checkedId) {
            R.id.superHdRb -> ImageType.SUPER_HD

            R.id.hdRb -> ImageType.HD

            R.id.damageRepairRb -> ImageType.DAMAGE_REPAIR

            else -> return
        }
        activity.currentModel = newModel
        // Only one of basicModel or advancedModel is overwritten, so the other keeps its previous
        // value.
        if (newModel.basic) activity.basicModel = newModel else activity.advancedModel =
            newModel
        activity.updateModelDescription()
        activity.updateProcessButton()
    }
}
