/*
 * Style-group counterpart of the HD listener. The universe, text and anime buttons map to
 * ImageTypes, which update the current model and either the basic or the advanced slot, followed
 * by a UI refresh.
 */
package app.cutout.enhance2

import android.widget.RadioGroup
import app.cutout4.ImageType
import com.melvovan.drararix.module.cutout.R
import com.melvovan.drararix.module.cutout.ui.enhance.BatchEnhanceActivity

internal class BatchStyleCheckListener(private val activity: BatchEnhanceActivity) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Ids outside these three return early without touching any state.
        val newModel = when (checkedId) {
            R.id.universeRb -> ImageType.UNIVERSE

            R.id.textRb -> ImageType.TEXT

            R.id.animeRb -> ImageType.ANIME

            else -> return
        }
        activity.currentModel = newModel
        // The basic flag of the chosen type decides which slot changes, and the other slot keeps
        // its previous value.
        if (newModel.basic) activity.basicModel = newModel else activity.advancedModel =
            newModel
        activity.updateModelDescription()
        activity.updateProcessButton()
    }
}
